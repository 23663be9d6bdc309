/*
 * NavigationItem for an icon button in the theme's icon tint with a badge at its top end; the
 * badge lambda is drawn inside the badge dot.
 */
package app.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

data class BadgedIconButtonInfo(
    val icon: ImageVector,
    val badge: @Composable () -> Unit,
    val enabled: Boolean,
    val onClick: () -> Unit
) : NavigationItem
