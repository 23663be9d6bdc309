/*
 * A list row from three slots: leading content, the supporting content in the middle and action
 * content at the end, laid out by ListItemContainer.
 */
package app.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bezier.component.ListItemContainer

@Composable
fun BaseListItem(
    modifier: Modifier = Modifier,
    leadingContent: (@Composable () -> Unit)? = null,
    supportingContent: (@Composable () -> Unit)? = null,
    actionContent: (@Composable () -> Unit)? = null,
) {
    ListItemContainer(
        modifier = modifier,
        leading = leadingContent,
        center = supportingContent,
        trailing = actionContent
    )
}
