/*
 * Draws one macro row in the suggestion overlay as a small two-line list item. The top line shows
 * the macro id prefixed with "#", and the bottom line shows the macro's content text. The whole
 * row is clickable and reports taps through onClick.
 */
package app.quavatix

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.composer.MacroItem
import app.ui.list.ListItemType
import app.ui.list.OverlayListItem
import app.ui.list.listItemStyle
import app.ui.text.Strings
import app.ui.text.translate
import app.ui.theme.BezierTheme

/**
 * onClick takes no argument, so the caller must capture the macro in the lambda it passes in.
 */
@Composable
fun MobiusMacroOverlayItem(
    item: MacroItem,
    onClick: () -> Unit
) {
    // fillMaxWidth comes before clickable, so the full row width responds to taps. For id 42 the
    // top line reads "#42", capped at 120dp wide and ellipsized past that.
    OverlayListItem(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .listItemStyle(),
        type = ListItemType.S,
        topContent = {
            val name: String = "#" + item.id
            androidx.compose.material.Text(
                text = name,
                color = BezierTheme.colors.text,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.widthIn(max = 120.dp)
            )
        },
        bottomContent = {
            // Falls back to a placeholder text when the macro has no content
            val name: String = item.contentText ?: translate(
                Strings.emptyMacroContent
            )
            androidx.compose.material.Text(
                text = name,
                color = BezierTheme.colors.subtitle,
                fontSize = 13.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    )
}
