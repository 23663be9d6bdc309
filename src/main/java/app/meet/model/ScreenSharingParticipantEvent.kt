/*
 * Maps screen-sharing participant events to their serialized names.
 */
package app.meet.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class ScreenSharingParticipantEvent {
    @SerialName("screenSharingParticipantRemoved")
    ScreenSharingParticipantRemoved,
    /**
     * Default for wrappers when no event is given.
     */
    _Unknown,
}
