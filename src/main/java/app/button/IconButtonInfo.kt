/*
 * NavigationItem for an icon button tinted by a Color read during composition.
 */
package app.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

data class IconButtonInfo(
    val icon: r3.b_2,
    val tintColor: @Composable () -> Color,
    val enabled: Boolean,
    val onClick: () -> Unit
) : NavigationItem
