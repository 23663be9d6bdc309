/*
 * Declares the call a toolbar's builder block uses to add one button, giving its icon, composable
 * colors, optional overlay and click handler.
 */
package app.meet.toolbar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

interface ButtonBuilder {
    fun button(
        icon: ImageVector,
        buttonBackColor: @Composable () -> Color,
        buttonContentColor: @Composable () -> Color,
        overlay: @Composable BoxScope.() -> Unit = ToolbarSingletons.toolbarLambda,
        onClick: () -> Unit
    )
}
