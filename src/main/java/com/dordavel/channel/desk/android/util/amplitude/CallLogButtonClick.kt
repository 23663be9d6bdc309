/*
 * Event carrying the chat type, chat id and meet id.
 */
package com.dordavel.channel.desk.android.util.amplitude

@AmplitudeEventName("CallLogButtonClick")
data class CallLogButtonClick(
    val chatType: String,
    val chatId: String,
    val meetId: String,
) : AmplitudeEvent
