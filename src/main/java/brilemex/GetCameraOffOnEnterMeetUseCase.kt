/*
 * Whether the camera starts off when the manager joins a meet.
 */
package brilemex

import android.content.Context

class GetCameraOffOnEnterMeetUseCase(
    private val context: Context,
) {
    operator fun invoke(): Boolean =
        MeetEntrySettings.of(context).getBoolean(MeetEntrySettings.KEY_CAMERA_OFF_ON_ENTER, true)
}
