/*
 * Screen-share event kinds; the wire string screenShareUpdated maps to ScreenShareUpdated.
 */
package app.meet.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dordavel.channel.desk.android.feature.meet_service.model.ScreenShareEvent")
enum class ScreenShareEvent2 {
    @SerialName("screenShareUpdated")
    ScreenShareUpdated,

    /**
     * Fallback constant, serialized under its own name.
     */
    _Unknown,
}
