/*
 * Current zoom scale and pan offsets are bundled with a real BoxScope. Align and matchParentSize
 * are forwarded to it, so children still lay out as in a normal box.
 */
package app.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

data class PinchZoomBoxScope(
    private val boxScope: BoxScope,
    val scale: Float,
    val offsetX: Float,
    val offsetY: Float
) : BoxScope {
    override fun Modifier.align(alignment: Alignment): Modifier = with(boxScope) { align(alignment) }

    override fun Modifier.matchParentSize(): Modifier = with(boxScope) { matchParentSize() }
}
