/*
 * Shows a dialog with confirm and cancel text slots above three large stacked buttons. Each of the
 * first two buttons runs its caller callback and then onDismiss, so the dialog closes after the
 * action is handled. The third button only dismisses.
 */
package app.chat.useraction

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.bezier.component.ButtonColor2 as ButtonColor
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2 as ButtonType
import app.bezier.component.ChannelDialog
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

@Composable
fun UserChatCloseDialog(
    onCloseClick: () -> Unit,
    onApplyChatTagClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Button labels are passed as labelBuilder lambdas rather than strings, so addButton decides
    // when the translated text is read. The dialog's own dismiss request goes straight to
    // onDismiss.
    ChannelDialog(
        onDismissRequest = onDismiss,
        title = { Text(text = Defaults.chatDetail().dialogButtons().confirm().translate()) },
        message = { Text(text = Defaults.chatDetail().dialogButtons().cancel().translate()) },
        buttons = {
            addButton(
                text = { Defaults.chatDetail().dialogButtons().applyChatTag().translate() },
                size = ButtonSize.L,
                type = ButtonType.Primary,
                color = ButtonColor.Blue,
                onClick = {
                    onApplyChatTagClick()
                    onDismiss()
                }
            )

            addButton(
                text = { Defaults.chatDetail().dialogButtons().close().translate() },
                size = ButtonSize.L,
                color = ButtonColor.MonochromeDark,
                onClick = {
                    onCloseClick()
                    onDismiss()
                }
            )

            addButton(
                text = { Defaults.common().dismiss().translate() },
                size = ButtonSize.L,
                color = ButtonColor.MonochromeDark,
                onClick = onDismiss
            )
        }
    )
}
