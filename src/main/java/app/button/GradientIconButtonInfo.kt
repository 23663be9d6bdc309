/*
 * Immutable NavigationItem for an icon button whose tint Brush is produced inside composition.
 */
package app.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush

data class GradientIconButtonInfo(
    val icon: r3.b_2,
    val tintBrush: @Composable () -> Brush,
    val enabled: Boolean,
    val onClick: () -> Unit
) : NavigationItem
