/*
 * Event carrying the message type and a nullable button id.
 */
package com.dordavel.channel.desk.android.util.amplitude

@AmplitudeEventName("CreateNewVelviFenChat")
data class CreateNewVelviFenChat(
    val messageType: String,
    val buttonId: String?
) : AmplitudeEvent
