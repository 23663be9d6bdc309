/*
 * A settings row whose parts the caller draws: a leading icon, the title and a trailing control
 * (a switch, a badge), laid out as a list row.
 */
package settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bezier.component.ListItemContainer

@Composable
fun SettingsItem(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
) {
    ListItemContainer(modifier = modifier, leading = leading, center = title, trailing = trailing)
}
