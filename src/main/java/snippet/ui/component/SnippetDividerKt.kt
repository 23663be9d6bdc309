/*
 * Draws a horizontal divider in the theme's divider color, adding 8.dp of vertical padding after
 * whatever modifier the caller passes.
 */
package snippet.ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.BezierTheme

@Composable
fun snippetDivider(modifier: Modifier = Modifier) {
    HorizontalDivider(
        modifier = modifier
            .padding(vertical = 8.dp),
        color = BezierTheme.colorsV3.divider,
    )
}
