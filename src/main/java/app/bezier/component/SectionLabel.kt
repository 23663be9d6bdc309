/*
 * Draws a one-line section header: an optional tinted icon, a bold single-line title, optional
 * trailing content beside the title, and optional divider content at the end. The outer row keeps
 * a minimum height of 32dp. Its weighted inner block takes the width left over once the unweighted
 * divider row has been measured, so the divider is never squeezed.
 */
package app.bezier.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.BezierTheme

@Composable
fun SectionLabel(
    text: String,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    trailing: (@Composable RowScope.() -> Unit)? = null,
    divider: (@Composable RowScope.() -> Unit)? = null
) {
    Row(
        modifier = modifier.sizeIn(minHeight = 32.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With weight(1f), this block is measured after the divider row and gets only the
        // remaining width, so a long title shrinks here instead of pushing the divider out.
        Row(
            modifier = Modifier
                .padding(start = 6.dp, top = 4.dp, end = 12.dp, bottom = 4.dp)
                .sizeIn(minHeight = 24.dp)
                .weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With no icon, nothing is placed and the title starts right after the 6dp start
            // padding.
            icon?.let {
                Icon(
                    painter = it,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(20.dp),
                    tint = BezierTheme.colors.iconColor
                )
            }

            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f, fill = false) lets a short title keep its natural width so trailing
                // sits right beside it, while a long title shrinks to the space trailing leaves
                // and ends in an ellipsis.
                Text(
                    text = text,
                    modifier = Modifier.weight(1f, fill = false),
                    color = BezierTheme.colors.textColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // trailing runs in this inner RowScope, so it can use weight and alignment against
                // the title.
                trailing?.invoke(this)
            }
        }

        if (divider != null) {
            // Content in this section is tinted with the icon color
            val tweakAdj = LocalContentColor provides BezierTheme.colors.iconColor
            CompositionLocalProvider(tweakAdj) {
                // spacedBy(4.dp) puts 4dp between each item the divider lambda emits.
                Row(
                    modifier = Modifier.padding(vertical = 1.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // divider is smart-cast to non-null by the check above.
                    divider.invoke(this)
                }
            }
        }
    }
}
