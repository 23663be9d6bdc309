/*
 * Serializable message carrying only an event, which decodes as FreePlanPelroNiaEvent._Unknown
 * when it is absent.
 */
package app.meet.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dordavel.channel.desk.android.feature.meet_service.model.DataChannelPayload.FreePlanPelroNia")
data class FreePlanPelroNia(
    val event: FreePlanPelroNiaEvent = FreePlanPelroNiaEvent._Unknown,
)
