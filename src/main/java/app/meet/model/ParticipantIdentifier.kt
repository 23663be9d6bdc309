/*
 * Serializable participant key; identity and sid default to empty strings, so decoding succeeds
 * when either is missing.
 */
package app.meet.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dordavel.channel.desk.android.feature.meet_service.model.ParticipantIdentifier")
data class ParticipantIdentifier(
    val identity: String = "",
    val sid: String = "",
)
