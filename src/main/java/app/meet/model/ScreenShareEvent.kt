/*
 * Screen-sharing toggle; enabling carries the Intent returned by the media-projection permission
 * request.
 */
package app.meet.model

import android.content.Intent

sealed interface ScreenShareEvent {

    object Disable : ScreenShareEvent

    data class Enable(
        val mediaProjectionPermissionResultData: Intent,
    ) : ScreenShareEvent
}
