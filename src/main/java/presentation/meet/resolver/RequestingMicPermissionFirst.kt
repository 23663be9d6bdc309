/*
 * Shows the mic-permission dialog. When that dialog is dismissed, it first runs the caller's
 * dismiss and then reports NoFailure to onFailure.
 */
package presentation.meet.resolver

import androidx.compose.runtime.Composable
import feature.meet.dialog.NeedMicPermissionDialog
import app.meet.request.MeetRequestFailure

internal class RequestingMicPermissionFirst(
    private val onFailure: (MeetRequestFailure) -> Unit
) {
    @Composable
    fun render(dismiss: () -> Unit) = NeedMicPermissionDialog(
        onDismiss = {
            dismiss.invoke()
            onFailure(MeetRequestFailure.NoFailure)
        }
    )
}
