/*
 * Asks before a channel operation's setting is saved for an operation other than the default one:
 * the operation's save confirmation text, a cancel button that only closes the dialog and a blue
 * confirm button that saves and then closes it.
 */
package confirm

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonType2
import app.bezier.component.ChannelDialog
import app.dialog.presets.showCancelButton
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

@Composable
fun UpdateConfirmDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    ChannelDialog(
        onDismissRequest = onDismiss,
        title = { Text(text = Defaults.channelOperation.saveConfirm.title.translate()) },
        message = { Text(text = Defaults.channelOperation.saveConfirm.description.translate()) },
    ) {
        showCancelButton(onDismiss)
        addButton(
            { Defaults.common.confirm.translate() },
            type = ButtonType2.Primary,
            color = ButtonColor2.Blue,
        ) {
            onConfirm()
            onDismiss()
        }
    }
}
