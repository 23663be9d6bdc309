/*
 * Immutable NavigationItem for an icon button whose tint Brush is produced inside composition.
 */
package app.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector

data class GradientIconButtonInfo(
    val icon: ImageVector,
    val tintBrush: @Composable () -> Brush,
    val enabled: Boolean,
    val onClick: () -> Unit
) : NavigationItem
