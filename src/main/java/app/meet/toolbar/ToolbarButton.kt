/*
 * Plain holder for one button's arguments; the color lambdas stay unevaluated until Toolbar
 * invokes them while composing.
 */
package app.meet.toolbar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

class ToolbarButton(
    val icon: ImageVector,
    val buttonBackColor: @Composable () -> Color,
    val buttonContentColor: @Composable () -> Color,
    val overlay: @Composable BoxScope.() -> Unit,
    val onClick: () -> Unit
)
