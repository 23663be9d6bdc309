/*
 * Wraps composable content in a clipped box that zooms and pans in response to pinch, drag and
 * double-tap gestures. Scale, offset and measured size live in remembered state. Both gesture
 * detectors read that state when each event arrives and write it back through small accessor
 * helpers. The content lambda receives the current scale and offset through a scope object, so
 * each state change recomposes it. Double-tap zoom runs as two concurrent animations on the
 * composition's coroutine scope, and both write into the same state.
 */
package app.component

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateTo
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Composable
fun PinchZoomBox(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    minScale: Float = 1f,
    maxScale: Float = 2f,
    onTap: () -> Unit = {},
    content: @Composable PinchZoomBoxScope.() -> Unit
) {
    // Equal bounds also fail here, because the gesture code clamps scale into minScale..maxScale
    // and needs a non-empty range.
    require(minScale < maxScale) { "반드시 maxScale이 minScale보다 커야합니다 (minScale=$minScale, maxScale=$maxScale)" }

    val scope = rememberCoroutineScope()
    val scale = remember { mutableFloatStateOf(1f) }
    val offset = remember { mutableStateOf(Offset.Zero) }
    // Stays zero until the first layout pass reports a size, so any limit computed before then is
    // based on a zero size.
    val size = remember { mutableStateOf(IntSize.Zero) }
    val currentOnTap = rememberUpdatedState(onTap)
    val zoomJob = remember { mutableStateOf<Job?>(null) }

    // Only the tap detector inside this provider sees the shorter double-tap window. Single taps
    // are reported once that window passes without a second tap.
    CompositionLocalProvider(
        LocalViewConfiguration provides DoubleTapViewConfiguration(LocalViewConfiguration.current)
    ) {
        Box(
            modifier = modifier
                .clip(shape)
                .onSizeChanged { setSizeValue(size, it) }
                .pointerInput(minScale, maxScale) {
                    detectTapGestures(
                        onDoubleTap = { clickOffset ->
                            zoomJob.value?.cancel()
                            zoomJob.value = scope.launch {
                                startDoubleTapZoom(
                                    scope = this,
                                    scale = getScale(scale),
                                    offset = getOffsetValue(offset),
                                    clickOffset = clickOffset,
                                    size = getSizeValue(size),
                                    onScaleChanged = { value -> setScale(scale, value) },
                                    onOffsetChanged = { value -> setOffsetValue(offset, value) },
                                    minScale = minScale,
                                    maxScale = maxScale,
                                )
                            }
                        },
                        onTap = { currentOnTap.value() }
                    )
                }
                .pointerInput(minScale, maxScale) {
                    // Scale is updated before the limit is built, so the pan is clamped against
                    // the new zoom level rather than the previous one.
                    detectTransformGestures { _, pan, zoom, _ ->
                        zoomJob.value?.cancel()
                        setScale(
                            scale,
                            (getScale(scale) * zoom).coerceIn(minScale..maxScale),
                        )
                        val limit = PinchZoomLimitRange(size = getSizeValue(size), scale = getScale(scale))
                        setOffsetValue(
                            offset,
                            Offset(
                                (getOffsetValue(offset).x + pan.x).coerceIn(limit.offsetXRange),
                                (getOffsetValue(offset).y + pan.y).coerceIn(limit.offsetYRange),
                            )
                        )
                    }
                },
        ) {
            // Reading scale and offset here subscribes the content to both states, so every
            // gesture frame recomposes it.
            val pinchZoomBoxScope =
                PinchZoomBoxScope(this, getScale(scale), getOffsetValue(offset).x, getOffsetValue(offset).y)
            pinchZoomBoxScope.content()
        }
    }
}

private fun getSizeValue(state: MutableState<IntSize>): IntSize = state.value

private fun setSizeValue(state: MutableState<IntSize>, value: IntSize) {
    state.value = value
}

private fun getScale(state: MutableFloatState): Float = state.floatValue

private fun setScale(state: MutableFloatState, value: Float) {
    state.floatValue = value
}

private fun getOffsetValue(state: MutableState<Offset>): Offset = state.value

private fun setOffsetValue(state: MutableState<Offset>, value: Offset) {
    state.value = value
}

// Toggles between 1x and 2x within the scale bounds, animating scale and offset so the tapped point moves towards the centre.
private fun startDoubleTapZoom(
    scope: CoroutineScope,
    scale: Float,
    offset: Offset,
    clickOffset: Offset,
    size: IntSize,
    onScaleChanged: (Float) -> Unit,
    onOffsetChanged: (Offset) -> Unit,
    minScale: Float,
    maxScale: Float,
) {
    // This is an exact comparison. At scale 1.5 after a pinch, a double-tap goes to 1, and only an
    // exact 1 goes to 2.
    val targetScale = (if (scale == 1f) 2f else 1f).coerceIn(minScale, maxScale)
    val limit = PinchZoomLimitRange(size = size, scale = targetScale)
    // The tapped point is shifted toward the centre, then clamped. For a 400x300 box tapped at
    // (300,100), the raw target is (-100,50) before clamping.
    val targetOffset = Offset(
        x = (size.width / 2f - clickOffset.x).coerceIn(limit.offsetXRange),
        y = (size.height / 2f - clickOffset.y).coerceIn(limit.offsetYRange),
    )
    // Scale and offset animate in parallel child coroutines, so this call returns at once. A new
    // double-tap or pinch while these run cancels the caller's job, which stops this pair.
    scope.launch {
        launch {
            // The animation starts from the current value, so there is no jump when the zoom
            // begins.
            AnimationState(initialValue = scale)
                .animateTo(
                    targetValue = targetScale,
                ) {
                    onScaleChanged(value)
                }
        }
        launch {
            AnimationState(initialValue = offset, typeConverter = Offset.VectorConverter)
                .animateTo(
                    targetValue = targetOffset,
                ) {
                    onOffsetChanged(value)
                }
        }
    }
}
