/*
 * Tracks a bottom sheet's pixel height and moves it between anchor heights stored per SheetValue.
 * Drag deltas pass through the DraggableState into applyDragDelta, which clamps the height between
 * minOffset and maxOffset. animateTo and settle animate the height to an anchor under a shared
 * MutatorMutex and then update currentValue. Callers must set the density before settle, and fill
 * anchorsMap before animating, because a missing anchor makes either method return without doing
 * anything.
 */
package bottomsheet

import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animate
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.unit.Density
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * State of the [ModalBottomSheet] composable.
 *
 * @param initialValue The initial value of the state.
 */
class ModalBottomSheetState(
    initialValue: SheetValue = SheetValue.Collapsed
) {
    /**
     * Stays null until setDensity is called; settle reads it through resolveTarget and throws if
     * it is still unset.
     */
    private var density: Density? = null
    /**
     * Shared by animateTo and settle, so starting one cancels whichever animation is still
     * running.
     */
    private val mutatorMutex: MutatorMutex = MutatorMutex()

    /**
     * The draggable state of the modal bottom sheet.
     */
    val draggableState: DraggableState = DraggableState {
        // Every delta from user drags and from performDrag reaches the height only through this
        // callback.
        applyDragDelta(it)
    }

    /**
     * The current value of the state.
     *
     * If no swipe or animation is in progress, this corresponds to the state the bottom sheet is
     * currently in. The value will be [initialValue] by default.
     */
    val currentValue: SheetValue
        get() = currentValueState.value
    private val currentValueState = mutableStateOf(initialValue)

    /**
     * The target value of the state.
     *
     * If an animation is in progress, this is the value that the bottom sheet is currently
     * animating to. Otherwise, the target value is the same as the [currentValue].
     */
    val targetValue: SheetValue
        get() = targetValueState.value
    private val targetValueState = mutableStateOf(initialValue)

    /**
     * Anchor height that animateTo last targeted, or -1 before any call; it lets a repeated call
     * for the current value return early.
     */
    private var currentIndex = -1

    /**
     * -1 means not measured yet: updateHeight writes only while it holds -1, and requireHeight
     * throws until then.
     */
    private val heightState = mutableIntStateOf(-1)
    internal val height get() = heightState.intValue

    /**
     * The current anchors of the sheet. Maps from sheet value to the corresponding height offset
     */
    val anchorsMap: SnapshotStateMap<SheetValue, Int> get() = anchors
    private val anchors: SnapshotStateMap<SheetValue, Int> = mutableStateMapOf()

    /**
     * Int.MAX_VALUE leaves the upper bound effectively open until setMaxOffset is called.
     */
    private val maxOffsetState = mutableIntStateOf(Int.MAX_VALUE)
    internal val maxOffset get() = maxOffsetState.intValue

    private val minOffsetState = mutableIntStateOf(0)
    internal val minOffset get() = minOffsetState.intValue

    fun requireHeight(): Int {
        check(height >= 0) { "Height is not initialized yet" }
        return height
    }

    private fun requireDensity(): Density {
        return checkNotNull(density) { "Density is not set" }
    }

    private fun setCurrentValueInternal(value: SheetValue) {
        currentValueState.value = value
    }

    private fun setTargetValueInternal(value: SheetValue) {
        targetValueState.value = value
    }

    internal fun setDensity(newDensity: Density) {
        density = newDensity
    }

    internal fun setHeight(newHeight: Int) {
        heightState.intValue = newHeight
    }

    fun updateHeight(newHeight: Int) {
        if (height == -1) {
            setHeight(newHeight)
        }
    }

    fun setMaxOffset(newOffset: Int) {
        maxOffsetState.intValue = newOffset
    }

    fun setMinOffset(newOffset: Int) {
        minOffsetState.intValue = newOffset
    }

    /**
     * Clamps the delta so that the height stays within the offsets, and returns the part consumed.
     * With height 300 and maxOffset 500, a delta of -400 becomes max(-200, -400) = -200, and the
     * height ends at 500. At a bound the result is 0 and nothing is dispatched.
     */
    fun performDrag(offsetDy: Float): Float {
        val newHeight = if (offsetDy < 0) {
            max(height.toFloat() - maxOffset, offsetDy)
        } else {
            min(height.toFloat() - minOffset, offsetDy)
        }
        if (abs(newHeight) > 0f) {
            draggableState.dispatchRawDelta(newHeight)
        }
        return newHeight
    }

    private fun applyDragDelta(delta: Float) {
        // A positive delta lowers the height: with height 300, a delta of 50.4 rounds to 50 and
        // gives 250, before clamping.
        val newHeight = (height - delta.roundToInt()).coerceIn(minOffset, maxOffset)

        setHeight(newHeight)
    }

    /**
     * Compares the velocity against the peek height in pixels. On both paths the flag passed is
     * true whenever the velocity is not positive, and zero velocity counts as true.
     */
    private fun resolveTarget(height: Int, velocity: Float): SheetValue {
        val displacement = with(requireDensity()) { getPeekHeight().toPx() }

        // Below the threshold the direction of the velocity alone picks the search direction
        if (abs(velocity) < displacement) {
            return if (velocity > 0) {
                anchorsMap.findClosestAnchor(height, false)
            } else {
                anchorsMap.findClosestAnchor(height, true)
            }
        }

        return anchorsMap.findClosestAnchor(height, velocity < 0)
    }

    suspend fun animateTo(
        target: SheetValue
    ) {
        val isCurrent = target == currentValue
        val height = anchorsMap[target] ?: return

        if (isCurrent && currentIndex == height) return

        mutatorMutex.mutate {
            currentIndex = height
            setTargetValueInternal(target)

            try {
                // Holding the draggable's own drag scope keeps user drags from writing the height
                // during the animation.
                draggableState.drag {
                    animate(Int.VectorConverter, this@ModalBottomSheetState.height, anchorsMap[target]!!) { value, _ ->
                        setHeight(value.toInt())
                    }
                }
            } finally {
                // Runs even on cancellation, so currentValue may jump to the target before the
                // height gets there.
                if (!isCurrent) {
                    setCurrentValueInternal(target)
                }
            }
        }
    }

    suspend fun settle(velocity: Float) {
        // Without anchors there is nothing to settle to, and resolveTarget is never called.
        if (anchorsMap.isEmpty()) return

        val target = resolveTarget(height, velocity)
        val height = anchorsMap[target] ?: return

        setTargetValueInternal(target)

        mutatorMutex.mutate {
            try {
                animate(Int.VectorConverter, this.height, height) { value, _ ->
                    setHeight(value.toInt())
                }
            } finally {
                // Whether the animation finishes or is cancelled, the height snaps exactly onto
                // the anchor and currentValue matches the target.
                setCurrentValueInternal(target)
                setHeight(height)
            }
        }
    }
}
