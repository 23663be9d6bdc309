/*
 * Mixpanel event MeetJoin, identified by chat type, chat and meet.
 */
package com.dordavel.channel.desk.android.util.mixpanel

@MixpanelEventName(name = "MeetJoin")
data class MeetJoin(
    val chatType: String,
    val chatId: String,
    val meetId: String
) : MixpanelEvent
