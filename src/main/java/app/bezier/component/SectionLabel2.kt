/*
 * Draws a one-row section header. On the left are an optional icon and a single-line label, with
 * an optional trailer right after the label; optional trailing slots sit at the right edge. The
 * outer row sets a 32dp height floor, and the weighted inner row takes whatever width the trailing
 * slots leave. Each slot lambda runs with its enclosing RowScope, so slot content can use weight
 * and alignment.
 */
package app.bezier.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.ui.theme.BezierTheme

@Composable
fun SectionLabel2(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = BezierTheme.colorsV3.textColor,
    icon: Painter? = null,
    rightLabel: (@Composable RowScope.() -> Unit)? = null,
    leftLabel: (@Composable RowScope.() -> Unit)? = null,
    rightContent: (@Composable RowScope.() -> Unit)? = null,
) {
    // minHeight only sets a floor, so taller slot content makes the row taller instead of being
    // clipped.
    Row(
        modifier = modifier
            .sizeIn(
                minHeight = 32.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {

        // weight(1f) gives this group all width left after the trailing slots are measured, which
        // pushes those slots to the right edge; the 12dp end padding keeps the label from touching
        // them.
        Row(modifier = Modifier
            .padding(
                top = 4.dp,
                start = 6.dp,
                bottom = 4.dp,
                end = 12.dp
            )
            .sizeIn(minHeight = 24.dp)
            .weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Without an icon, the text starts right after the 6dp start padding and no 24dp gap
            // is reserved.
            if (icon != null) {
                Icon(
                    icon, contentDescription = null,
                    modifier = Modifier
                        .padding(
                            end = 12.dp,
                        )
                        .size(24.dp,),
                    tint = BezierTheme.colorsV3.iconColor
                )
            }
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ){
                Text(
                    text,
                    modifier = Modifier.weight(1f, fill = false),
                    color = color,
                    maxLines = 1,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                )
                // rightLabel gets the inner text row's scope, so it follows the text and does not
                // line up with the trailing slots.
                rightLabel?.invoke(this)
            }
        }

        // Trailing slots take the theme's text color as content color, not the label's color.
        CompositionLocalProvider(
            LocalContentColor provides BezierTheme.colorsV3.textColor
        ) {
            // run makes the lambda the receiver, so invoke(this) inside the Row passes that Row's
            // scope, not the outer one.
            leftLabel?.run {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    invoke(this)
                }
                // This 6dp gap between leftLabel and rightContent exists only when leftLabel is
                // given.
                Spacer(modifier = Modifier.width(6.dp))

            }
            // rightContent items are spaced 4dp apart, tighter than leftLabel's 6dp.
            rightContent?.run {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) { invoke(this) }
            }
        }
    }
}
