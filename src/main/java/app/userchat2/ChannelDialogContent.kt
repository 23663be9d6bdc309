/*
 * Draws the confirmation dialog for one message action, using localized cancel and confirm labels.
 * Only the confirm button passes the action back to the view model.
 */
package app.userchat2

import androidx.compose.runtime.Composable
import app.bezier.component.ButtonColor2 as ButtonColor
import app.bezier.component.ButtonType2 as ButtonType
import app.bezier.component.ChannelDialog
import app.ui.text.TranslationKeys as StringKeys
import app.ui.text.localizedString
import com.dordavel.channel.desk.android.enumerate.MessageAction

/**
 * Dialog asking to confirm a message action.
 * The secondary button only dismisses; the primary one dismisses and then confirms the action.
 */
@Composable
fun ChannelDialogContent(
    viewModel: UserChatViewModel,
    action: MessageAction,
    onDismissRequest: () -> Unit
) {
    // The title and description are slot lambdas. The buttons are given in the trailing content
    // lambda, with cancel placed first.
    ChannelDialog(
        onDismissRequest = onDismissRequest,
        title = { MessageActionDialogTitle() },
        message = { MessageActionDialogDescription() }
    ) {
        DialogButton(
            label = { localizedString(StringKeys.userChat.dialog.buttons.cancel) },
            type = ButtonType.Secondary,
            color = ButtonColor.MonochromeDark
        ) {
            onDismissRequest()
        }
        DialogButton(
            label = { localizedString(StringKeys.userChat.dialog.buttons.confirm) },
            type = ButtonType.Primary,
            color = ButtonColor.Blue
        ) {
            // Dismissal comes first, so the dialog is already asked to close before
            // confirmMessageAction receives the action.
            onDismissRequest()
            viewModel.confirmMessageAction(action)
        }
    }
}
