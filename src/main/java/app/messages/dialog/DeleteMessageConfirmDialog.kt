/*
 * Shows a delete confirmation dialog whose title and description come from the state. Its cancel
 * button calls onDismiss and its delete button calls onConfirm.
 */
package app.messages.dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.bezier.component.ButtonScope
import app.bezier.component.ChannelDialog
import app.dialog.presets.showCancelButton
import app.dialog.presets.showDeleteButton

@Composable
fun DeleteMessageConfirmDialog(
    state: DeleteMessageConfirmDialogState,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    ChannelDialog(
        onDismissRequest = onDismiss,
        title = { Text(text = state.getTitle()) },
        message = { Text(text = state.getDescription()) },
        buttons = {
            setupChannelDialog(onDismiss, onConfirm, this)
        }
    )
}

/**
 * Adds both buttons to the dialog's ButtonScope, calling cancel before delete.
 */
private fun setupChannelDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    scope: ButtonScope
) {
    scope.showCancelButton(onDismiss)
    scope.showDeleteButton(onConfirm)
}
