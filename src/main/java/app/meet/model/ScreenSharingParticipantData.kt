/*
 * Serializable pair naming which participant is screen sharing in which meet; both ids default to
 * empty strings.
 */
package app.meet.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dordavel.channel.desk.android.feature.meet_service.model.ScreenSharingParticipantData")
data class ScreenSharingParticipantData(
    val meetId: String = "",
    val participantId: String = "",
)
