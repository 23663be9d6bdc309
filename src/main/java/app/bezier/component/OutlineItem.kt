/*
 * Composable row for one entry in an indented tree outline, made of a leading state icon followed
 * by caller-supplied content. The row shifts right 12dp per indent level, and the icon shows
 * whether the node is a leaf, expanded or collapsed. Tapping the icon runs the click action only
 * for non-leaf nodes, with a small ripple, while leaf icons are dimmed and inert.
 */
package app.bezier.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.interaction.MutableInteractionSource
import app.resources.ResourceIdsB
import app.ui.theme.BezierTheme

private val indentSize = 12.dp

@Composable
internal fun OutlineItem(
    modifier: Modifier = Modifier,
    nodeState: TreeNodeState = TreeNodeState.Leaf,
    indent: Int = 0,
    clickAction: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // Indent 3 gives 36dp of start padding, and indent 0 leaves the row flush.
    Row(
        modifier = modifier.padding(start = indentSize * indent),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val iconRes = when (nodeState) {
            TreeNodeState.Leaf -> ResourceIdsB.outlineLeaf
            TreeNodeState.Expanded -> ResourceIdsB.outlineExpanded
            TreeNodeState.Collapsed -> ResourceIdsB.outlineCollapsed
        }
        // Remembered so the same interaction source survives recomposition and ripple state is
        // kept.
        val interactionSource = remember { MutableInteractionSource() }
        // Because clickable comes before padding, the 6dp padding belongs to the touch area, so
        // the 24dp icon gets a 36dp target.
        Icon(
            painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(radius = 12.dp),
                    enabled = clickAction != null &&
                            nodeState != TreeNodeState.Leaf,
                    onClick = { clickAction?.invoke() },
                )
                .padding(6.dp)
                .size(24.dp)
                .alpha(if (nodeState == TreeNodeState.Leaf) 0.4f else 1f),
            tint = BezierTheme.colors.iconTint,
        )
        content()
    }
}
