/*
 * A row of the menu's settings list: the icon, the title on one line and, unless showArrow is
 * false, a chevron telling that the row opens another screen.
 */
package menuitem

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ListItemContainer
import app.icons.ChevronRight
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

/**
 * Fills the three slots of ListItemContainer: an optional leading icon, the title, and an optional
 * trailing chevron.
 */
@Composable
fun SettingsMenuItem(
    title: String,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    showArrow: Boolean = true,
) {
    // When icon is null, leading is null rather than an empty lambda, so the container gets no
    // leading content at all.
    ListItemContainer(
        modifier = modifier,
        leading = icon?.let { painter ->
            {
                // The icon has no content description because the title beside it already names
                // the row. It is 24dp, tinted with the primary icon color.
                Icon(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = BezierTheme.colors.iconPrimary,
                )
            }
        },
        center = {
            Text(
                text = title,
                color = BezierTheme.colors.textPrimary,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        },
        trailing = if (showArrow) {
            {
                // The chevron is drawn at 16dp, smaller than the 24dp leading icon. Like the
                // leading icon, it has no content description.
                Icon(
                    imageVector = BezierIcons.ChevronRight.imageVector,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = BezierTheme.colors.chevronTint,
                )
            }
        } else {
            // With showArrow false, trailing is null, so the row gets no trailing content.
            null
        },
    )
}
