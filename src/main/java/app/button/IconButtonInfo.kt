/*
 * NavigationItem for an icon button tinted by a Color read during composition.
 */
package app.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class IconButtonInfo(
    val icon: ImageVector,
    val tintColor: @Composable () -> Color,
    val enabled: Boolean,
    val onClick: () -> Unit
) : NavigationItem
