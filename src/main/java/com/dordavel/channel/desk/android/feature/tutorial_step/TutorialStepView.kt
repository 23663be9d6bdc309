/*
 * Declares the callbacks the presenter uses to drive the step screen: opening each step's target
 * screen, returning a created group, and showing permission, skip and plugin dialogs.
 */
package com.dordavel.channel.desk.android.feature.tutorial_step

import io.channel.desk.android.domain.model.Group
import io.channel.desk.android.domain.model.Permission
import base.BaseView2

interface TutorialStepView : BaseView2 {
    fun openInviteMember()
    fun openCreateGroup()
    fun onGroupCreated(group: Group)
    fun openChannelProfile()
    fun showPermissionRequired(requiredPermission: Permission.Action?)
    fun showSkipDialog()
    fun onOpenUserChatDemo(query: String)
    fun showInstallPluginDialog()
}
