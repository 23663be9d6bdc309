/*
 * Callbacks the presenter uses to show the channel, refresh its avatar, relabel leave or delete,
 * show toasts, and close the screen.
 */
package com.dordavel.channel.desk.android.feature.channel_setting

import base.BaseView2
import io.channel.desk.android.domain.model.Channel

interface ChannelSettingView : BaseView2 {

    fun showToast2(message: String)
    fun closeScreen()
    fun showChannel(channel: Channel?)
    fun updateProfile(channel: Channel)
    fun updateDeleteState(canDelete: Boolean)
}
