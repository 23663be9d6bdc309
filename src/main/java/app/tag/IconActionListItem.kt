/*
 * Renders one list row with an optional tinted icon on the left, a single-line title followed by a
 * badge slot in the middle, and an optional subtitle and check mark on the right. Every part goes
 * through ListItemContainer. The leading and trailing slots are passed as null when they would
 * hold nothing, rather than as empty lambdas.
 */
package app.tag

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ButtonStyle
import app.bezier.component.ListItemContainer
import app.resources.DrawableIds
import app.ui.theme.BezierTheme

@Composable
fun IconActionListItem(
    title: String,
    modifier: Modifier = Modifier,
    style: ButtonStyle = ButtonStyle.M,
    subtitle: String? = null,
    titleColor: Color = BezierTheme.colorsV3.textPrimary,
    icon: Painter? = null,
    iconTint: Color = BezierTheme.colorsV3.iconPrimary,
    selected: Boolean = true,
    showDivider: Boolean = false,
    enabled: Boolean = true,
    badge: @Composable () -> Unit = IconActionListItemSingletons.emptyContentLambda,
) {
    val dividerColor = BezierTheme.colorsV3.outline
    // The icon?.let turns a null painter into a null leading slot. A non-null painter is captured
    // in a lambda that draws it at 24 dp with iconTint.
    // A disabled row is drawn faded; a divider, when asked for, runs along the row's bottom edge.
    ListItemContainer(
        modifier = modifier
            .alpha(if (enabled) 1f else 0.4f)
            .let { if (showDivider) it.drawBehind { drawLine(dividerColor, Offset(0f, size.height), Offset(size.width, size.height), 1.dp.toPx()) } else it },
        buttonStyle = style,
        leading = icon?.let { painter ->
            {
                Icon(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = iconTint,
                )
            }
        },
        content = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With weight(1f, false), the unweighted badge is measured first and the title
                // gets at most the remaining width without stretching, so the badge sits right
                // after the text. A long title ends with an ellipsis on one line.
                Text(
                    text = title,
                    modifier = Modifier.weight(1f, false),
                    color = titleColor,
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // The Box is a Row child even when the badge draws nothing, so the 8 dp spacing
                // still follows the title.
                Box(contentAlignment = Alignment.CenterEnd) {
                    badge.invoke()
                }
            }
        },
        trailing = if (subtitle != null || selected) {
            {
                // The trailing slot exists only when subtitle is non-null or selected is true.
                // For example, subtitle = null with selected = false yields a null slot.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (subtitle != null) {
                        // The subtitle shrinks before the fixed-size check icon does, and
                        // truncates to one line.
                        Text(
                            text = subtitle,
                            modifier = Modifier.weight(1f, false),
                            color = BezierTheme.colorsV3.textSecondary,
                            fontSize = 16.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                    if (selected) {
                        // The check is tinted with textSecondary to match the subtitle, not with
                        // iconTint.
                        Icon(
                            painter = painterResource(DrawableIds.check),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = BezierTheme.colorsV3.textSecondary,
                        )
                    }
                }
            }
        } else null,
    )
}
