/*
 * Shows a dialog that asks whether to stop screen sharing. ChannelDialog draws the description
 * from StopScreenShareComposables. Its contentBuilder then adds a cancel button and a large blue
 * primary stop button to the ButtonScope. Both buttons end by calling dismiss, so the dialog
 * closes whichever one is pressed.
 */
package feature.meet.dialog

import androidx.compose.runtime.Composable
import app.bezier.component.ButtonColor2 as ButtonColor
import app.bezier.component.ButtonScope
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2 as ButtonType
import app.bezier.component.ChannelDialog
import app.dialog.presets.showCancelButton

@Composable
fun StopScreenShareDialog(onStopClick: () -> Unit, dismiss: () -> Unit) {
    ChannelDialog(
        onDismissRequest = dismiss,
        content = StopScreenShareComposables.content,
        buttons = {
            buildDialogContent(
                dismiss = dismiss,
                onStopClick = onStopClick,
                dialog = this
            )
        }
    )
}

private fun buildDialogContent(
    dismiss: () -> Unit,
    onStopClick: () -> Unit,
    dialog: ButtonScope
) {
    dialog.showCancelButton { dismiss() }
    dialog.addButton(
        text = { StopScreenShareLabel.resolveText() },
        size = ButtonSize.L,
        type = ButtonType.Primary,
        color = ButtonColor.Blue
    ) {
        // The stop action runs first, while the dialog is still shown, and dismiss follows right
        // after.
        onStopClick()
        dismiss()
    }
}
