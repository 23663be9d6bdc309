/*
 * Mixpanel event CallLogReplay, identified by chat type, chat and meet.
 */
package com.dordavel.channel.desk.android.util.mixpanel

@MixpanelEventName(name = "CallLogReplay")
data class CallLogReplay(
    val chatType: String,
    val chatId: String,
    val meetId: String
) : MixpanelEvent
