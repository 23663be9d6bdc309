/*
 * Shows a titled dialog whose confirmButton slot holds both a cancel button and an OK button.
 * Cancel and closing the dialog both call only onDismiss.
 */
package channel.meet.dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.bezier.component.ChannelDialog as AppDialog
import app.dialog.presets.showCancelButton
import app.dialog.presets.showOkButton
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

/**
 * Dialog telling the user that another meet already exists.
 *
 * @param onConfirm Callback when user confirms; [onDismiss] is called right after it
 * @param onDismiss Callback when dialog is dismissed
 */
@Composable
public fun AnotherMeetExistsDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    AppDialog(
        onDismissRequest = onDismiss,
        title = { Text(Defaults.meetExists.title.text.resource.translate()) },
        message = { Text(Defaults.meetExists.message.text.resource.translate()) },
        buttons = {
            showCancelButton(
                onClick = onDismiss,
            )

            showOkButton {
                // The order is fixed: onConfirm runs first, then onDismiss. A single OK tap
                // therefore fires both callbacks, and callers must allow for onDismiss running
                // after their confirm handler.
                onConfirm()
                onDismiss()
            }
        }
    )
}
