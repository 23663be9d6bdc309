/*
 * Renders a single tappable list row that only forwards the press to the caller's callback and
 * keeps no state of its own. It shows a fixed plus icon in the leading slot and a translated label
 * in the centre.
 */
package chatsection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ListItemContainer
import app.bezier.component.ButtonStyle as ListItemStyle
import app.bezier.component.addListItemPadding
import app.icons.PlusSmall
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.DeskIcons

/**
 * A list item that allows a user to create a chat section.
 */
@Composable
internal fun NordeTor(
    onClick: () -> Unit
) {
    // The clickable modifier comes before the list padding, so the padded margin is also part of
    // the touch target. The icon has no content description because the label beside it already
    // names the action. The label is cut to one line with an ellipsis.
    ListItemContainer(
        buttonStyle = ListItemStyle.M,
        modifier = Modifier
            .clickable { onClick() }
            .addListItemPadding(),
        leading = {
            Icon(
                painter = DeskIcons
                    .PlusSmall
                    .painter,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = BezierTheme.getColorsV3()
                    .iconTint
            )
        },
        center = {
            Text(
                text = Defaults
                    .createChatSection()
                    .action()
                    .button()
                    .label()
                    .translate(),
                color = BezierTheme
                    .getColorsV3()
                    .labelText,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    )
}
