/*
 * Asks before a channel operation is removed: the remove title, a cancel button that only closes
 * the dialog and a red remove button that removes the operation and then closes it.
 */
package app.operationremove

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonType2
import app.bezier.component.ChannelDialog
import app.dialog.presets.showCancelButton
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

@Composable
fun ActionType2(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    ChannelDialog(
        onDismissRequest = onDismiss,
        title = { Text(text = Defaults.operationDetail.remove.translate()) },
    ) {
        showCancelButton(onDismiss)
        addButton(
            { Defaults.operationDetail.remove.translate() },
            type = ButtonType2.Primary,
            color = ButtonColor2.Red,
        ) {
            onConfirm()
            onDismiss()
        }
    }
}
