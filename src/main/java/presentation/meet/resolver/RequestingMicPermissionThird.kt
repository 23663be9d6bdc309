/*
 * Renders NeedMicPermissionDialog. Each dismissal calls the supplied dismiss and then onFailure
 * with NoFailure, in that order.
 */
package presentation.meet.resolver

import androidx.compose.runtime.Composable
import feature.meet.dialog.NeedMicPermissionDialog
import app.meet.request.MeetRequestFailure

internal class RequestingMicPermissionThird(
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
