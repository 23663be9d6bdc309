/*
 * Mixpanel event MeetAccept, identified by chat type, chat and meet.
 */
package com.dordavel.channel.desk.android.util.mixpanel

@MixpanelEventName(name = "MeetAccept")
data class MeetAccept(
    val chatType: String,
    val chatId: String,
    val meetId: String
) : MixpanelEvent
