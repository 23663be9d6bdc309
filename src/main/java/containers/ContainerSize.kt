/*
 * Turns layout constraints into a concrete size, failing when either dimension is unbounded.
 */
package containers

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

fun Constraints.boundedSize(): IntSize {
    if (!hasBoundedWidth || !hasBoundedHeight) {
        error("Container must have bounded size")
    }
    return IntSize(maxWidth, maxHeight)
}
