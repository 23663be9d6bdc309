/*
 * Sizes the Compose screens give as plain numbers: dp turns a whole number into that many
 * density-independent pixels.
 */
package app.unit

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Dimens {
    fun dp(value: Int): Dp = value.dp
}
