/*
 * Serializable payload holding the plain text of an instant meeting message.
 */
package app.meet.model

import kotlinx.serialization.Serializable

@Serializable
data class InstantMeetMessageData(
    val plainText: String,
)
