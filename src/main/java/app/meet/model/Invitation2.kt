/*
 * Serializable invitation payload pairing invitation data with an event tag; a missing event
 * decodes as _Unknown.
 */
package app.meet.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dordavel.channel.desk.android.feature.meet_service.model.DataChannelPayload.Invitation")
data class Invitation2(
    val data: InvitationData,
    val event: InvitationEvent = InvitationEvent._Unknown
)
