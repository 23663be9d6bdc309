/*
 * Mixpanel event CallLogButtonClick, identified by chat type, chat and meet.
 */
package com.dordavel.channel.desk.android.util.mixpanel

@MixpanelEventName(name = "CallLogButtonClick")
data class CallLogButtonClick(
    val chatType: String,
    val chatId: String,
    val meetId: String
) : MixpanelEvent
