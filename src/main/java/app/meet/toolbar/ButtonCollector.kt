/*
 * Records each button call into a list instead of drawing it; Toolbar runs its builder block
 * against a fresh collector, then lays out that list.
 */
package app.meet.toolbar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

class ButtonCollector : ButtonBuilder {
    val buttons = mutableListOf<ToolbarButton>()

    override fun button(
        icon: ImageVector,
        buttonBackColor: @Composable () -> Color,
        buttonContentColor: @Composable () -> Color,
        overlay: @Composable BoxScope.() -> Unit,
        onClick: () -> Unit
    ) {
        // Buttons keep call order, which becomes their left-to-right order in the row.
        buttons.add(
            ToolbarButton(
                icon,
                buttonBackColor,
                buttonContentColor,
                overlay = overlay,
                onClick
            )
        )
    }
}
