/*
 * Lists the screen's actions: refresh, dismiss, or switch to a given channel id.
 */
package com.dordavel.channel.desk.android.feature.multi_channel_setting

sealed interface MultiChannelAction {
    object Refresh : MultiChannelAction
    object Dismiss : MultiChannelAction
    data class ChangeChannel(val channelId: String) : MultiChannelAction
}
