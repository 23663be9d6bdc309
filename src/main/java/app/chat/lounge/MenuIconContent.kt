/*
 * Draws the given icon at a fixed 24dp size, tinted with the theme's V3 icon color.
 */
package app.chat.lounge

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.BezierTheme
import androidx.compose.ui.graphics.vector.ImageVector

class MenuIconContent(
    private val icon: ImageVector
) {

    @Composable
    private fun drawIcon() {
        val size = 24.dp
        // A null contentDescription keeps the icon out of accessibility announcements, so it is
        // treated as decorative.
        Icon(
            icon,
            contentDescription = null,
            modifier = Modifier.size(size),
            tint = BezierTheme.getColorsV3().iconColor,
        )
    }

    @Composable
    operator fun invoke() {
        drawIcon()
    }
}
