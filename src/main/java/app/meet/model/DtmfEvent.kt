/*
 * Lists DTMF event kinds; _Unknown has no SerialName, so it serializes by name.
 */
package app.meet.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class DtmfEvent {
    @SerialName("dtmfGenerated")
    DtmfGenerated,
    _Unknown,
}
