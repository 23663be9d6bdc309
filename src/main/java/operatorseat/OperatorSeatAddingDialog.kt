/*
 * Asks before making a manager an operator, which takes one more operator seat: cancel only
 * dismisses, the primary button confirms. The dialog's dismiss handler is the cancel callback.
 */
package operatorseat

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.bezier.component.ChannelDialog
import app.dialog.presets.showCancelButton
import app.ui.text.translate

@Composable
fun OperatorSeatAddingDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    ChannelDialog(
        onDismissRequest = onDismiss,
        title = { Text(text = translate("operationSeat.dialogs.addSeat.title")) },
        message = { Text(text = translate("operationSeat.dialogs.addSeat.description")) },
        buttons = {
            this.showCancelButton(onDismiss)
            this.addButton(
                size = ButtonSize.L,
                type = ButtonType2.Primary,
                color = ButtonColor2.Blue,
                onClick = onConfirm,
                text = { translate("operationSeat.dialogs.addSeat.confirmButton") }
            )
        }
    )
}
