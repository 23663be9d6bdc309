/*
 * Draws a rounded, bordered list row for the manager's status. The three slots all branch on the
 * same ManagerStatus value. When nothing is selected, the row shows an add-smile icon, translated
 * placeholder text and the placeholder colour. When a status is selected, it shows that status's
 * emoji and its own text in the normal text colour. The trailing chevron comes from the shared
 * singleton lambda.
 */
package app.menu.operatorstatus

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import app.icons.getFaceSmileAdd
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.rememberEmojiPainter
import app.ui.text.translate
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

@Composable
fun ManagerStatusBar(
    state: ManagerStatus,
    modifier: Modifier = Modifier
) {
    // The same radius goes to the background and the border shapes, so the fill and outline
    // corners line up. The padding is applied after both, so it sits inside the drawn border.
    val cornerRadius = 12
    ListItemContainer(
        modifier = modifier
            .background(
                color = BezierTheme.colorsV3.backgroundColor,
                shape = RoundedCornerShape(cornerRadius.dp)
            )
            .border(
                width = 1.dp,
                color = BezierTheme.colorsV3.borderColor,
                shape = RoundedCornerShape(cornerRadius.dp)
            )
            .addListItemPadding(),
        leading = {
            when (state) {
                // With no status chosen, an icon suggests adding one, tinted to match the theme.
                ManagerStatus.Unselected -> Icon(
                    imageVector = BezierIcons.getFaceSmileAdd().imageVector,
                    contentDescription = null,
                    tint = BezierTheme.colorsV3.iconColor
                )
                is ManagerStatus.Selected -> Image(
                    painter = rememberEmojiPainter(state.managerStatusEmoji),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }
        },
        center = {
            val text = when (state) {
                // With no status chosen, the text is the translated placeholder resource instead
                // of the status text.
                ManagerStatus.Unselected -> Defaults
                    .menu()
                    .managerStatus()
                    .placeholder()
                    .translate()
                is ManagerStatus.Selected -> state
                    .managerStatusText
            }
            Text(
                text = text,
                fontSize = 16.sp,
                color = when (state) {
                    // The colour branches on the same state as the text, so placeholder text is
                    // always drawn in the placeholder colour. Long text stays on one line and is
                    // cut off with an ellipsis.
                    ManagerStatus.Unselected -> BezierTheme.colorsV3.placeholderTextColor
                    is ManagerStatus.Selected -> BezierTheme.colorsV3.textColor
                },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        },
        trailing = ManagerStatusBarSingletons.statusBarContent
    )
}
