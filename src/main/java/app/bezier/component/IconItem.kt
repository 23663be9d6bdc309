/*
 * Bundles an icon vector, its size and a tint lambda, so the tint colour is resolved during
 * composition.
 */
package app.bezier.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

internal class IconItem(
    val icon: ImageVector,
    val size: Int,
    val tint: @Composable () -> Color
)
