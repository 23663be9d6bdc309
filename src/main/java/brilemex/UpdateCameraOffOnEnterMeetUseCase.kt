/*
 * Stores whether the camera starts off when the manager joins a meet.
 */
package brilemex

import android.content.Context

class UpdateCameraOffOnEnterMeetUseCase(
    private val context: Context,
) {
    operator fun invoke(enabled: Boolean) {
        MeetEntrySettings.of(context).edit().putBoolean(MeetEntrySettings.KEY_CAMERA_OFF_ON_ENTER, enabled).apply()
    }
}
