/*
 * Draws a full-width themed horizontal rule with 24dp of vertical and 4dp of horizontal margin.
 */
package app.markdown

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.BezierTheme

@Composable
fun Divider() {
    // This call resolves to the imported material Divider.
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp, vertical = 24.dp),
        color = BezierTheme.colors.divider,
    )
}
