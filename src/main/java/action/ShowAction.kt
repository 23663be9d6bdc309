/*
 * A one-button notice for a meet request that the server refused: either the user on the other
 * end is blocked, or the request broke a constraint. The outside dismiss runs onDismiss; the
 * confirm button runs onBack, which closes the dialog.
 */
package action

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.bezier.component.ChannelDialog
import app.dialog.presets.showOkButton
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

@Composable
fun showAction(
    onDismiss: () -> Unit,
    onBack: () -> Unit,
    userBlocked: Boolean = true,
) {
    ChannelDialog(
        onDismissRequest = onDismiss,
        title = if (userBlocked) null else ({ Text(Defaults.error.constraint.title.translate()) }),
        message = {
            Text(
                if (userBlocked) Defaults.userChatBanner.notice.blockedRecipient.translate()
                else Defaults.error.constraint.message.translate()
            )
        },
        buttons = {
            showOkButton(onClick = onBack)
        }
    )
}
