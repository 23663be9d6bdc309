/*
 * The description line of a section: secondary-coloured 13sp text, inset like the section's rows.
 */
package app.bezier.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.BezierTheme

@Composable
fun Marker.description(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
        color = BezierTheme.colors.textSecondary,
        fontSize = 13.sp
    )
}
