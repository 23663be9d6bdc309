/*
 * Serializable screen-share state for one meet, listing participant identifiers with a version
 * number.
 */
package app.meet.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dordavel.channel.desk.android.feature.meet_service.model.ScreenShareData")
data class ScreenShareData(
    val meetId: String = "",
    val participantIds: List<ParticipantIdentifier> = listOf(),
    val version: Long = 0,
)
