/*
 * Converts a Dp to pixels with the current composition's density, for scroll amounts measured in
 * Dp.
 */
package common

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

@Composable
fun dpToPx(dp: Dp): Float = with(LocalDensity.current) { dp.toPx() }
