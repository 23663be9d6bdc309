/*
 * Keeps the send error dialog in step with the view model's previewFlow, and closes the dialog
 * through onDismiss once that flow holds null.
 */
package app.userchat2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import senderror.SendErrorDialog

/**
 * Content of the message send error dialog.
 * Shows the dialog for the current pending message and dismisses itself once there is none.
 *
 * @param viewModel UserChatViewModel to observe the pending message
 * @param onDismiss Callback to dismiss the dialog
 */
@Composable
fun SendErrorDialogContent(
    viewModel: UserChatViewModel,
    onDismiss: () -> Unit
) {
    // Collection stops while the lifecycle is below its active state, so the value can be stale
    // until the screen resumes.
    val pendingMessage by viewModel.previewFlow.collectAsStateWithLifecycle()
    // Restarts whenever the message changes, and dismisses only on the change to null.
    LaunchedEffect(pendingMessage) {
        if (pendingMessage == null) {
            onDismiss()
        }
    }
    // A null message draws nothing, which covers the frame before the effect above dismisses the
    // dialog.
    pendingMessage?.let { message ->
        SendErrorDialog(
            message,
            viewModel::dismissMessageSendErrorDialog
        )
    }
}
