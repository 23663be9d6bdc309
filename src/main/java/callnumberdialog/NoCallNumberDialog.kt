/*
 * Tells the user that the channel has no call number to place a call from. The outside dismiss
 * runs onDismissRequest, the OK button onPositiveClick.
 */
package callnumberdialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.bezier.component.ChannelDialog
import app.dialog.presets.showOkButton
import app.ui.text.translate

@Composable
fun NoCallNumberDialog(
    onDismissRequest: () -> Unit,
    onPositiveClick: () -> Unit,
) {
    ChannelDialog(
        onDismissRequest = onDismissRequest,
        message = { Text(translate("callNumber.noCallNumber.message")) },
        buttons = {
            showOkButton(onClick = onPositiveClick)
        }
    )
}
