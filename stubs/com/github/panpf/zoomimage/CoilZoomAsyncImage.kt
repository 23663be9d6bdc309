/*
 * Stand-in for the Coil zoomable image of the zoomimage library (io.github.panpf.zoomimage, not
 * served here), written from what this app calls: Coil's AsyncImage that two fingers scale, one
 * finger pans once it is scaled up, a double tap zooms in or out and a single tap reports onTap.
 * While the image is at its normal scale, one-finger drags are left to the parent (a pager, a
 * drag-to-dismiss).
 */
package com.github.panpf.zoomimage

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import coil.compose.AsyncImage

/** The image's current scale and offset; scale 1 and offset zero show it as laid out. */
data class Transform(val scale: ScaleFactor = ScaleFactor(1f, 1f), val offset: Offset = Offset.Zero)

/** The zoom of one image, kept within 1..[maxScale] and within the image's bounds. */
class ZoomableState(val maxScale: Float = 4f) {
    var transform by mutableStateOf(Transform())
        private set

    internal var size = IntSize.Zero

    /** Back to the normal scale and offset. */
    suspend fun reset() {
        transform = Transform()
    }

    internal fun scaleBy(zoom: Float, pan: Offset) {
        val scale = (transform.scale.scaleX * zoom).coerceIn(1f, maxScale)
        // The image may move at most as far as its scaled-up part reaches past its bounds.
        val maxX = size.width * (scale - 1) / 2
        val maxY = size.height * (scale - 1) / 2
        val offset = transform.offset + pan
        transform = Transform(
            ScaleFactor(scale, scale),
            Offset(offset.x.coerceIn(-maxX, maxX), offset.y.coerceIn(-maxY, maxY)),
        )
    }
}

class CoilZoomState(val zoomable: ZoomableState)

@Composable
fun rememberCoilZoomState(): CoilZoomState = remember { CoilZoomState(ZoomableState()) }

@Composable
fun CoilZoomAsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    zoomState: CoilZoomState = rememberCoilZoomState(),
    onTap: ((Offset) -> Unit)? = null,
) {
    val zoomable = zoomState.zoomable
    AsyncImage(
        model = model,
        contentDescription = contentDescription,
        contentScale = contentScale,
        modifier = modifier
            .onSizeChanged { zoomable.size = it }
            .pointerInput(zoomable) {
                detectTapGestures(
                    onTap = { onTap?.invoke(it) },
                    onDoubleTap = {
                        val zoomedIn = zoomable.transform.scale.scaleX > 1f
                        zoomable.scaleBy(if (zoomedIn) 1f / zoomable.maxScale else 2f, Offset.Zero)
                    },
                )
            }
            .pointerInput(zoomable) {
                awaitEachGesture {
                    awaitFirstDown(requireUnconsumed = false)
                    do {
                        val event = awaitPointerEvent()
                        val zoom = event.calculateZoom()
                        val scaled = zoomable.transform.scale.scaleX > 1f
                        if (zoom != 1f || (scaled && event.changes.any { it.pressed })) {
                            zoomable.scaleBy(zoom, event.calculatePan())
                            event.changes.forEach { it.consume() }
                        }
                    } while (event.changes.any { it.pressed })
                }
            }
            .graphicsLayer {
                val transform = zoomable.transform
                scaleX = transform.scale.scaleX
                scaleY = transform.scale.scaleY
                translationX = transform.offset.x
                translationY = transform.offset.y
            },
    )
}
