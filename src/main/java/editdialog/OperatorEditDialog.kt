/*
 * Asks before a manager is made an operator on a paid channel, since that takes an operator seat.
 * Cancel and an outside tap run onCancel; the confirm button runs onConfirm.
 */
package editdialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.bezier.component.ChannelDialog
import app.dialog.presets.showCancelButton
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

@Composable
fun operatorEditDialog(
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    ChannelDialog(
        onDismissRequest = onCancel,
        title = { Text(Defaults.usageLimit.seatNames.operator.translate()) },
        message = { Text(Defaults.usageLimit.descriptions.usage.nonTrial.message.body.text.translate()) },
        buttons = {
            showCancelButton(onCancel)
            addButton(
                text = { Defaults.usageLimit.userCreated.dialog.confirmButton.translate() },
                size = ButtonSize.L,
                type = ButtonType2.Primary,
                color = ButtonColor2.Blue,
                onClick = onConfirm,
            )
        }
    )
}
