/*
 * Callbacks the presenter uses to show the tabs or report a denied permission.
 */
package com.dordavel.channel.desk.android.feature.chat_clip

import base.BaseView2
import io.channel.desk.android.domain.model.Permission

interface ChatClipView: BaseView2 {
    fun showTabs()
    fun showPermissionDenied(permission: Permission.Action)
}
