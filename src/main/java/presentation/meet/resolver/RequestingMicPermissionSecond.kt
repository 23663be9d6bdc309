/*
 * Shows the camera-and-mic permission dialog. On dismissal it runs the caller's dismiss first,
 * then passes MeetRequestFailure.NoFailure to onFailure.
 */
package presentation.meet.resolver

import androidx.compose.runtime.Composable
import feature.meet.dialog.NeedCameraAndMicPermissionDialog
import app.meet.request.MeetRequestFailure

internal class RequestingMicPermissionSecond(
    private val onFailure: (MeetRequestFailure) -> Unit
) {
    @Composable
    fun render(dismiss: () -> Unit) = NeedCameraAndMicPermissionDialog(
        onDismiss = {
            dismiss.invoke()
            onFailure(MeetRequestFailure.NoFailure)
        }
    )
}
