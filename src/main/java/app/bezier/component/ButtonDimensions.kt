/*
 * Pairs each button size step with a size and a border width.
 */
package app.bezier.component

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class ButtonDimensions(val size: Dp, val borderWidth: Dp) {
    M(12.dp, 2.dp),
    L(20.dp, 3.dp)
}
