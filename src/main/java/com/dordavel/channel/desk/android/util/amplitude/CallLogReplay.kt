/*
 * Event carrying the chat type, chat id and meet id.
 */
package com.dordavel.channel.desk.android.util.amplitude

@AmplitudeEventName("CallLogReplay")
data class CallLogReplay(
    val chatType: String,
    val chatId: String,
    val meetId: String,
) : AmplitudeEvent
