/*
 * Loads a chat group and saves its name, scope, description and icon, identified by channel and
 * chat ids.
 */
package com.dordavel.channel.desk.android.feature.group_setting

import base.Releasable

internal interface GroupSettingPresenter : Releasable {
    fun fetchGroup(channelId: String?, chatId: String?)
    fun updateGroup(channelId: String?, chatId: String?, groupName: String, scope: String?, description: String?, icon: String?)
}
