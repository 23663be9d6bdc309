/*
 * Shows a message's buttons as a row of bordered, single-line text chips that wraps onto new
 * lines. Each chip passes its button's action to one of two callbacks.
 * MessageActionButtonsContentItem lays the chips out and MessageActionButtonItem draws each one. A
 * tap calls action and a long press calls secondaryAction, and both get the same button.action.
 */
package app.chat.messages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.extensions.noRippleCombinedClickable
import app.ui.shape.roundedBackground
import app.ui.theme.BezierTheme
import com.dordavel.channel.desk.android.enumerate.buttonColorTextColorId
import io.channel.desk.android.domain.enumerate.ButtonColor
import io.channel.desk.android.domain.model.Action
import io.channel.desk.android.domain.model.Button
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun MessageActionButtonsContentItem(
    linkButtons: List<Button>,
    action: (Action) -> Unit = { },
    secondaryAction: (Action) -> Unit = { },
) {
    // FlowRow starts a new line when the width runs out, and spacedBy puts 6dp between chips and
    // between lines.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // Chips appear in list order, and an empty list draws an empty row.
        linkButtons.forEach { button ->
            MessageActionButtonItem(
                button = button,
                action = action,
                secondaryAction = secondaryAction,
            )
        }
    }
}

@Composable
private fun MessageActionButtonItem(
    button: Button,
    action: (Action) -> Unit = { },
    secondaryAction: (Action) -> Unit = { },
) {
    // A null colorVariant falls back to Unknown, so the text color always resolves to a resource
    // id, and a null title shows as empty text.
    val colorVariant = button.colorVariant ?: ButtonColor.Unknown
    val title = button.title ?: ""
    // Modifier order matters here: the background and border come first, so the click area covers
    // the bordered chip, and the padding then insets the text inside it.
    Text(
        text = title,
        modifier = Modifier
            .roundedBackground(
                backgroundColor = BezierTheme.getColorsV3().backgroundColor,
                borderRadius = 8.dp,
                borderWidth = 1.dp,
                borderColor = BezierTheme.getColorsV3().borderColor
            )
            .noRippleCombinedClickable(
                onClick = {
                    action(
                        button.action
                    )
                },
                onLongClick = {
                    secondaryAction(
                        button.action
                    )
                }
            )
            .padding(horizontal = 14.dp, vertical = 9.dp),
        color = colorResource(id = colorVariant.buttonColorTextColorId),
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
