/*
 * The trailing badge of a settings row: the count in the alert badge, drawn only while visible.
 */
package settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bezier.component.AlertContent

@Composable
fun SettingsSectionFooter(
    count: Int,
    isVisible: Boolean,
    modifier: Modifier = Modifier,
) {
    if (isVisible) {
        AlertContent(modifier = modifier, countNew = count, countTotal = count)
    }
}
