/*
 * Serializable DTMF message; fromDial builds an outgoing one tagged DtmfGenerated, while a decoded
 * message with no event gets DtmfEvent._Unknown.
 */
package app.meet.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dordavel.channel.desk.android.feature.meet_service.model.DataChannelPayload.Dtmf")
data class Dtmf(
    val data: DtmfData,
    val event: DtmfEvent = DtmfEvent._Unknown,
) {
    companion object {
        /**
         * Passes dial to DtmfData exactly as given.
         */
        fun fromDial(dial: String) =
            Dtmf(
                event = DtmfEvent.DtmfGenerated,
                data = DtmfData(dial),
            )
    }
}
