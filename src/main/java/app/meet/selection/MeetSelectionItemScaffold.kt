/*
 * Two overloads of a selection row that differ only in the leading graphic: one draws a Painter
 * clipped to a rounded square, the other draws an ImageVector tinted with the theme's primary icon
 * color. Both hand three slots to ListItemContainer: the leading graphic, a 16sp label in the
 * primary text color, and a caller-supplied trailing composable. The whole row is clickable, and
 * the click handler is attached before the list padding helper wraps the modifier. Callers pick an
 * overload by passing either `painter` or `icon`.
 */
package app.meet.selection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.material3.Text

import app.ui.theme.BezierTheme
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding

/**
 * An item for user selections.
 *
 * @param[onClick] the action to perform on a click event.
 * @param[painter] a [Painter] used to display the leading icon.
 * @param[text] a short label for the user selection option.
 * @param[rightContent] a composable composed at the end of the line.
 */
@Composable
internal fun MeetSelectionItemScaffold(
    onClick: () -> Unit,
    painter: Painter,
    text: String,
    rightContent: @Composable () -> Unit,
) {
    // The clickable modifier is built first and then passed into addListItemPadding, so the
    // padding helper always receives a modifier that already carries the click handler.
    ListItemContainer(
        modifier = Modifier.clickable(onClick = onClick).addListItemPadding(),
        leading = {
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clip(
                        RoundedCornerShape(10.08.dp)
                    )
            )
        },
        center = {
            Text(
                text = text,
                color = BezierTheme.colors
                    .textPrimary,
                fontSize = 16.sp,
            )
        },
        trailing = rightContent,
    )
}

/**
 * An item for user selections.
 *
 * @param[onClick] the action to perform on a click event.
 * @param[icon] an [ImageVector] used to display the leading icon.
 * @param[text] a short label for the user selection option.
 * @param[rightContent] a composable composed at the end of the line.
 */
@Composable
internal fun MeetSelectionItemScaffold(
    onClick: () -> Unit,
    icon: ImageVector,
    text: String,
    rightContent: @Composable () -> Unit,
) {
    // Unlike the Painter overload, this icon is tinted with iconPrimary and is not clipped, so a
    // vector follows the theme color while a painter keeps its own colors inside a 10.08dp rounded
    // corner.
    ListItemContainer(
        modifier = Modifier.clickable(onClick = onClick).addListItemPadding(),
        leading = {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp),
                tint = BezierTheme.colors.iconPrimary
            )
        },
        center = {
            Text(
                text = text,
                color = BezierTheme.colors.textPrimary,
                fontSize = 16.sp,
            )
        },
        trailing = rightContent,
    )
}
