/*
 * Serializable pairing of screen-share data with its event, which defaults to _Unknown.
 */
package app.meet.model

import kotlinx.serialization.Serializable

@Serializable
data class ScreenShare(
    val data: ScreenShareData,
    val event: ScreenShareEvent2 = ScreenShareEvent2._Unknown,
)
