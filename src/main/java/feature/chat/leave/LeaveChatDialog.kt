/*
 * Shows a leave-chat confirmation through ChannelDialog. The fixed text slots come from
 * LeaveChatDialogLambdas, and the button scope adds two buttons: a Cancel button that only
 * dismisses, and a red primary Leave button.
 */
package feature.chat.leave

import androidx.compose.runtime.Composable
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonType2
import app.bezier.component.ChannelDialog
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

@Composable
fun LeaveChatDialog(
    onLeaveClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    ChannelDialog(
        onDismissRequest = onDismiss,
        title = LeaveChatDialogLambdas.confirmButtonLambda,
        message = LeaveChatDialogLambdas.dismissButtonLambda,
        buttons = {
            addButton(
                text = { translate(Defaults.dialogButtonTexts.cancel) },
                onClick = onDismiss
            )
            addButton(
                text = { translate(Defaults.dialogButtonTexts.leave) },
                type = ButtonType2.Primary,
                color = ButtonColor2.Red,
                onClick = { onLeaveClick(); onDismiss() }
            )
        },
    )
}
