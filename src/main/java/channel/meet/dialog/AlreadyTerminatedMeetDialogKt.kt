/*
 * Shows a message-only dialog with a single confirm button. Closing the dialog calls onDismiss,
 * while the button calls only onConfirm, so any dismissal after confirming is up to the caller.
 */
package channel.meet.dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.bezier.component.ChannelDialog as AppDialog
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonType2
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

/**
 * Dialog telling the user that the meet has already been terminated.
 *
 * @param onConfirm Callback when user confirms
 * @param onDismiss Callback when dialog is dismissed
 */
@Composable
public fun AlreadyTerminatedMeetDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    AppDialog(
        onDismissRequest = onDismiss,
        message = { Text(Defaults.meetTerminatedMessage.text.resource.translate()) }
    ) {
        // The button is added inside AppDialog's trailing lambda and styled as secondary and
        // monochrome dark. Its label is given as a lambda, so translate() runs when the label is
        // read, not when the dialog is built.
        addButton(
            text = { Defaults.common.confirm.translate() },
            type = ButtonType2.Secondary,
            color = ButtonColor2.MonochromeDark,
            onClick = onConfirm
        )
    }
}
