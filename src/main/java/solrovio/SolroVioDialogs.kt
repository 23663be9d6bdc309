/*
 * Shows a two-button dialog that asks the user to confirm removing a user chat, built on
 * ChannelDialog. The title is fixed, and showAlternateMessage picks the body text. Cancel only
 * dismisses the dialog.
 */
package solrovio

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonType2
import app.bezier.component.ChannelDialog
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

@Composable
internal fun ConfirmRemoveUserChatDialog(
    showAlternateMessage: Boolean,
    onRemoveUserChatConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    ChannelDialog(
        onDismissRequest = { onDismiss() },
        title = {
            Text(Defaults.solroVio.removeDialog().title().translate())
        },
        message = {
            Text(
                if (showAlternateMessage) {
                    // When true, the user-chat-info message is shown; otherwise the generic
                    // user-chat remove message is shown.
                    Defaults.solroVio.removeDialog().message().translate()
                } else {
                    Defaults.userChat.remove().message().translate()
                }
            )
        },
    ) {
        addButton(
            text = { Defaults.common.cancel().translate() },
            onClick = { onDismiss() }
        )
        // This is the red primary button. It calls onRemoveUserChatConfirm before onDismiss, so
        // the removal starts before the dialog is told to close.
        addButton(
            text = { Defaults.userChat.remove().confirm().translate() },
            type = ButtonType2.Primary,
            color = ButtonColor2.Red,
            onClick = {
                onRemoveUserChatConfirm()
                onDismiss()
            }
        )
    }
}
