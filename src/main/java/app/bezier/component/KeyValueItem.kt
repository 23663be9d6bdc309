/*
 * Lays out one labeled row: an optional icon and a key label, caller-built command content, then
 * either the value with a row of small icons or, in compact mode, a thin placeholder bar. The
 * caller's modifier is extended and applied to an outer column that holds that row and, below it,
 * optional trailing content. Command and icon lists come from builder lambdas and are each cached
 * with remember, so they are rebuilt only when the lambda instance changes.
 */
package app.bezier.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.BezierTheme

@Composable
fun KeyValueItem(
    key: String,
    valueContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    compact: Boolean = false,
    onCommand: CustomScope.() -> Unit = {},
    onExpandable: IconBuilder.() -> Unit = {},

    trailingContent: (@Composable () -> Unit)? = null,
) {

    // Shadows the parameter so the caller's modifiers run first, followed by full width and 6dp
    // horizontal, 4dp vertical padding.
    val modifier = modifier
        .fillMaxWidth()
        .padding(horizontal = 6.dp, vertical = 4.dp)

    Column(modifier = modifier) {

        Row(verticalAlignment = Alignment.CenterVertically) {

            Row(
                modifier = Modifier.sizeIn(minHeight = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (icon != null) {
                    Icon(
                        modifier = Modifier.size(20.dp),
                        imageVector = icon,
                        contentDescription = null,
                        tint = BezierTheme.colors.iconColor
                    )
                }
                // Capped at 152dp and one line, so a long key ends in an ellipsis instead of
                // squeezing the value area.
                Text(
                    text = key,
                    modifier = Modifier.sizeIn(maxWidth = 152.dp),
                    color = BezierTheme.colors.keyTextColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                // Keyed on the lambda instance: a caller passing a new lambda on every
                // recomposition rebuilds the list each time. The entries' content is emitted in
                // list order, right after the key.
                val commandList = remember(onCommand) {
                    CustomEntityImpl().apply(onCommand).build()
                }
                commandList.forEach { action ->
                    action.content()
                }
            }

            Spacer(modifier = Modifier.width(8.dp))

            // Compact mode skips valueContent, the icon row and trailing content, leaving only the
            // label group and this bar.
            if (compact) {
                // Placeholder bar shown in place of the value
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(6.dp)
                        .padding(end = 4.dp)
                        .background(BezierTheme.colors.placeholderColor, RoundedCornerShape(2.dp))
                )
            } else {

                // The weight hands the value whatever width remains after the label group, spacers
                // and the unweighted icon row are measured.
                Box(Modifier.weight(1f)) {
                    valueContent.invoke()
                }

                Spacer(modifier = Modifier.width(8.dp))

                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Same caching as the command list, keyed on onExpandable.
                    val icons = remember(onExpandable) {
                        IconBuilderImpl().apply(onExpandable).icons
                    }
                    // Each item's numeric size becomes dp directly, so a size of 18 draws an 18dp
                    // icon.
                    icons.forEach { item ->
                        Icon(
                            imageVector = item.icon,
                            contentDescription = null,
                            modifier = Modifier.size(item.size.dp),
                            tint = item.tint()

                        )
                    }
                }
            }
        }

        // Trailing content needs both a lambda and non-compact mode; the 4dp spacer separates it
        // from the row above.
        if (trailingContent != null && !compact) {
            Spacer(modifier = Modifier.height(4.dp))
            trailingContent()
        }
    }
}
