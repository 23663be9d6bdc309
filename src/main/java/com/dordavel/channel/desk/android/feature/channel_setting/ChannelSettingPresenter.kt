/*
 * Operations the settings screen asks for: load the channel, watch its managers, change the
 * avatar, leave, and choose the leave flow.
 */
package com.dordavel.channel.desk.android.feature.channel_setting

import base.Releasable

interface ChannelSettingPresenter : Releasable {

    fun canLeave(): Boolean
    fun leaveChannel(channelId: String?)
    fun updateChannel(channelId: String?, imagePath: String?)
    fun loadChannel(channelId: String?)
    fun observeManagers(channelId: String)
}
