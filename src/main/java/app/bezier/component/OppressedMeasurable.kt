/*
 * Tracks a tagged row child, its slot index and minimum intrinsic width.
 */
package app.bezier.component

import androidx.compose.ui.layout.Measurable

data class OppressedMeasurable(
    val placeableIndex: Int,
    val measurable: Measurable,
    val desiredWidth: Int
)
