/*
 * Asks to confirm ending the meet for everyone. ChannelDialog draws the message from
 * ConfirmTerminateMeetComposables, then a cancel button and a large red confirm button whose label
 * comes from the same holder. Confirm runs onTerminate and then onDismiss; cancel and an outside
 * tap only run onDismiss.
 */
package feature.meet.dialog

import androidx.compose.runtime.Composable
import app.bezier.component.ButtonColor2 as ButtonColor
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2 as ButtonType
import app.bezier.component.ChannelDialog
import app.dialog.presets.showCancelButton
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

@Composable
fun TerminateDialog(onTerminate: () -> Unit, onDismiss: () -> Unit) {
    ChannelDialog(
        onDismissRequest = onDismiss,
        content = ConfirmTerminateMeetComposables.message,
        buttons = {
            showCancelButton { onDismiss() }
            addButton(
                text = { Defaults.meetMenu.closeOptions.terminate.translate() },
                size = ButtonSize.L,
                type = ButtonType.Primary,
                color = ButtonColor.Red
            ) {
                onTerminate()
                onDismiss()
            }
        }
    )
}
