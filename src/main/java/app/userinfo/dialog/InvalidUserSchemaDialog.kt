/*
 * Shows the invalid user schema dialog with primary and secondary text and two buttons. The
 * dismiss button calls onDismissRequest, the same callback used for an outside dismiss request.
 * The blue primary update button calls only onUpdateButtonClick and never onDismissRequest, so
 * whether the dialog closes after an update is up to the caller.
 */
package app.userinfo.dialog

import androidx.compose.runtime.Composable
import app.bezier.component.ButtonColor2 as ButtonColor
import app.bezier.component.ButtonType2 as ButtonType
import app.bezier.component.ChannelDialog

@Composable
internal fun InvalidUserSchemaDialog(
    onDismissRequest: () -> Unit,
    onUpdateButtonClick: () -> Unit
) = ChannelDialog(
    content = InvalidUserSchemaSingletons.secondaryContent,
    message = InvalidUserSchemaSingletons.primaryContent,
    onDismissRequest = onDismissRequest, buttons = {
        addButton(
            text = { InvalidUserSchemaTitleLambda.title() },
            onClick = {
                onDismissRequest()
            }
        )
        addButton(
            text = { InvalidUserSchemaButtonLambda.buttonLabel() },
            type = ButtonType.Primary,
            color = ButtonColor.Blue,
            onClick = {
                onUpdateButtonClick()
            }
        )
    }
)
