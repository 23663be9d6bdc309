/*
 * Serializable pairing of participant screen-share data with an event that falls back to _Unknown
 * when omitted.
 */
package app.meet.model

import kotlinx.serialization.Serializable

@Serializable
data class ScreenSharingParticipant(
    val data: ScreenSharingParticipantData,
    val event: ScreenSharingParticipantEvent = ScreenSharingParticipantEvent._Unknown,
)
