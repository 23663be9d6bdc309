/*
 * Connects the confirm dialog to the view model: confirming calls confirm() and then closes the
 * dialog.
 */
package app.userchat2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import confirmdialog.ConfirmDialog

/**
 * Content of the confirm dialog.
 * Confirming notifies the view model and then dismisses the dialog.
 *
 * @param viewModel UserChatViewModel to handle the confirmation
 * @param onDismiss Callback to dismiss the dialog
 */
@Composable
fun ConfirmDialogContent(
    viewModel: UserChatViewModel,
    onDismiss: () -> Unit
) {
    // Rebuilt when either the view model or the dismiss callback changes, so the stored lambda
    // always calls the current ones.
    val onConfirmed = remember(viewModel, onDismiss) {
        {
            viewModel.confirm()
            onDismiss()
        }
    }
    ConfirmDialog(onConfirmed, onDismiss)
}
