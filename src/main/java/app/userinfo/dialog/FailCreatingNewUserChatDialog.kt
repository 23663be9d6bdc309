/*
 * Shows a one-button dialog when creating a user chat fails; the button and any dismiss request
 * both invoke onDismissRequest, so callers handle a single close path.
 */
package app.userinfo.dialog

import androidx.compose.runtime.Composable
import app.bezier.component.ChannelDialog

@Composable
internal fun FailCreatingNewUserChatDialog(
    onDismissRequest: () -> Unit
) = ChannelDialog(
    message = FailCreatingNewUserChatSingletons.content,
    onDismissRequest = onDismissRequest, buttons = {
        addButton(
            text = { FailCreatingNewUserChatTitleLambda.title() },
            onClick = {
                onDismissRequest()
            }
        )
    }
)
