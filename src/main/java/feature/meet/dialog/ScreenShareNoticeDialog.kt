/*
 * Tells the user that someone in the meet is already sharing a screen before a new share starts.
 * ChannelDialog draws the notice from ScreenShareAlreadyExistsComposables, then a cancel button
 * and a large blue share button. Share runs onConfirm and then dismiss; cancel only dismisses.
 */
package feature.meet.dialog

import androidx.compose.runtime.Composable
import app.bezier.component.ButtonColor2 as ButtonColor
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2 as ButtonType
import app.bezier.component.ChannelDialog
import app.dialog.presets.showCancelButton
import app.ui.text.MeetControlLabels
import app.ui.text.translate

@Composable
fun ScreenShareNoticeDialog(onConfirm: () -> Unit, dismiss: () -> Unit) {
    ChannelDialog(
        onDismissRequest = dismiss,
        content = ScreenShareAlreadyExistsComposables.content,
        buttons = {
            showCancelButton { dismiss() }
            addButton(
                text = { translate(MeetControlLabels().screenshare) },
                size = ButtonSize.L,
                type = ButtonType.Primary,
                color = ButtonColor.Blue
            ) {
                onConfirm()
                dismiss()
            }
        }
    )
}
