/*
 * Draws a pill-shaped switch whose thumb slides between two anchors by drag, fling or click, plus
 * a variant driven by a checked flag and a callback. The state-based Switch measures itself,
 * rebuilds the anchors on every size change, tints the track by state.progressInDirection and forwards settled
 * value changes to the state. The checked-based Switch wraps it. A user toggle disables the
 * control and calls back, then an effect keyed on checked and a trigger flag animates the state to
 * match and re-enables it. A change the caller never confirms is undone when SwitchToggleEffect
 * flips that trigger after its delay.
 */
package app.bezier.component

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableDefaults
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import app.ui.shape.pillBackground
import app.ui.theme.BezierTheme

/**
 * Snap animation the fling behavior uses when a drag is released, kept at 50ms so the thumb
 * settles almost at once.
 */
private val quickSpec = tween<Float>(durationMillis = 50)
private val slowSpec = tween<Float>(durationMillis = 200, easing = FastOutSlowInEasing)

internal fun readCheckedState(state: State<Boolean>): Boolean = readBooleanState(state)

internal fun readSwitchFlag(state: MutableState<Boolean>): Boolean = readSwitchValue(state)

internal fun writeSwitchState(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    writeToggleValue(state, value)
}

internal fun writeSwitchFlag(state: MutableState<Boolean>, value: Boolean) {
    writeSwitchFlagValue(state, value)
}

internal fun getSlowSpec(): AnimationSpec<Float> = slowSpec

private fun readBooleanState(state: State<Boolean>): Boolean = state.value

/**
 * Positional threshold for the fling: it is given the distance between anchors, and a slow release
 * must pass 30% of it to settle on the far anchor, e.g. 13.2px of a 44px run.
 */
private fun scaleForDrag(value: Float): Float = value * 0.3f

/**
 * Only two anchors: unchecked at the left edge, checked at the far end of the travel.
 */
private fun defineDragAnchors(width: Float) = DraggableAnchors {
    false at 0f
    true at width
}

// The thumb can travel the track width minus the thumb size (24dp) and the horizontal padding (2 x 2dp).
private fun updateSwitchAnchors(state: SwitchState, density: androidx.compose.ui.unit.Density, size: IntSize) {
    val thumbSizePx = with(density) { 24.dp.toPx() }
    val paddingPx = with(density) { 4.dp.toPx() }
    // The width is the Row's, which wraps the 50dp track, so at density 2 this gives 100 - 48 - 8
    // = 44px of travel.
    val dragAreaWidth = size.width - thumbSizePx - paddingPx
    // Passing currentValue as the target keeps the thumb on its current side when the anchors
    // move, so a resize never toggles the switch.
    state.state.updateAnchors(defineDragAnchors(dragAreaWidth), state.state.currentValue)
}

private fun readSwitchValue(state: MutableState<Boolean>): Boolean = state.value

/**
 * The click handler cannot suspend, so the animated toggle runs as a coroutine in the
 * composition's scope.
 */
private fun launchSwitchAnimation(scope: CoroutineScope, state: SwitchState) {
    scope.launch {
        SwitchResetEffect(state).run()
    }
}

/**
 * requireOffset gives the live drag position, which is rounded to whole pixels with y fixed at 0
 * to keep the thumb on the track.
 */
private fun thumbOffset(state: SwitchState): IntOffset {
    return IntOffset(
        state.state.requireOffset().roundToInt(),
        0,
    )
}

private fun writeToggleValue(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readToggleValue(state: MutableState<Boolean>): Boolean = state.value

private fun writeSwitchFlagValue(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Clears the tracking flag before notifying, so the wrapper is disabled until the caller's checked
 * value catches up.
 */
private fun handleToggle(onCheckedChange: ((Boolean) -> Unit)?, flag: MutableState<Boolean>, value: Boolean) {
    writeSwitchFlagValue(flag, false)
    onCheckedChange?.invoke(value)
}

/**
 * Remembered without keys, so later checked or callback arguments do not rebuild the state and the
 * first pair is kept.
 */
@Composable
fun rememberSwitchState(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?) = remember { SwitchState(checked, onCheckedChange) }
@Composable
fun Switch(state: SwitchState, enabled: Boolean = true ) {
    val scope = rememberCoroutineScope()
    // Keyed on state, so the collector restarts only when a different state object is passed in.
    LaunchedEffect(state) {
        // Notify only on settled value changes, skipping the initial one.
        snapshotFlow {
            state.state.currentValue
        }.drop(1).collect(SwitchStateCollector(state))
    }
    val density = LocalDensity.current
    // state.progressInDirection is the lerp fraction: 0 gives the off colour, 1 the on colour, and values
    // between give a blend.
    val trackColor = lerp(BezierTheme.getColors().trackOffColor, BezierTheme.getColors().trackOnColor, state.progressInDirection)
    val flingBehavior = AnchoredDraggableDefaults.flingBehavior(
        state.state,
        { distance -> scaleForDrag(distance) },
        quickSpec,
    )
    // The whole Row is the drag and click target, and its measured size drives the anchors.
    Row(
        modifier = Modifier
            .onSizeChanged { size -> updateSwitchAnchors(state, density, size) }
            .anchoredDraggable(
                state.state,
                Orientation.Horizontal,
                enabled,
                flingBehavior = flingBehavior,
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = enabled,
            ) { launchSwitchAnimation(scope, state) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A disabled switch is drawn at 40% opacity, and the 2dp padding on each side is the 4dp
        // that updateSwitchAnchors subtracts.
        Box(
            modifier = Modifier
                .width(50.dp)
                .height(28.dp)
                .alpha(if (enabled) 1.0f else 0.4f)
                .pillBackground(trackColor)
                .padding(2.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            // The offset lambda is read during placement, so dragging moves the thumb without
            // recomposing.
            Thumb(
                modifier = Modifier
                    .offset { thumbOffset(state) },
            )
        }
    }
}

@Composable
fun Switch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    enabled: Boolean = true,
) {
    // Lets the long-lived collector compare against the latest checked value without restarting.
    val currentChecked = rememberUpdatedState(checked)
    // Its value means nothing; flipping it only restarts the resync effect below even when checked
    // is unchanged.
    val updateTrigger = remember { mutableStateOf(false) }
    // True while no user toggle awaits confirmation; false disables the switch.
    val isNotTracking = remember { mutableStateOf(true) }
    val currentOnCheckedChange = rememberUpdatedState(onCheckedChange)
    val guardedOnCheckedChange = remember {
        { value: Boolean -> handleToggle(currentOnCheckedChange.value, isNotTracking, value) }
    }
    val state = rememberSwitchState(checked, guardedOnCheckedChange)

    LaunchedEffect(state) {
        // collectLatest cancels a pending SwitchToggleEffect, including its delay, when the state
        // changes again.
        snapshotFlow { state.isChecked }.collectLatest { newChecked ->
            SwitchToggleEffect(
                checkedState = currentChecked,
                isNotTracking = isNotTracking,
                updateTrigger = updateTrigger,
            ).emitValue(newChecked)
        }
    }

    // Reading updateTrigger here subscribes to it, so a new checked or a trigger flip restarts
    // this effect. Example: the user toggles on and the caller keeps checked false, so after the
    // delay the trigger flips and the state animates back to off.
    LaunchedEffect(checked, readSwitchValue(updateTrigger)) {
        if (checked != state.isChecked) {
            if (checked) {
                state.animateToChecked()
            } else {
                state.animateToUnchecked()
            }
        }
        // Runs after any animation finishes, so the switch is re-enabled whether the caller
        // confirmed or the timeout forced a resync.
        writeSwitchFlag(isNotTracking, true)
    }

    Switch(state, enabled = enabled && readToggleValue(isNotTracking))
}

@Composable
private fun Thumb(modifier: Modifier = Modifier) {
    // This 24dp size must match the thumb width that updateSwitchAnchors subtracts from the
    // travel.
    Box(
        modifier = modifier
            .size(24.dp)
            .shadow(
                6.dp,
                CircleShape,
            )
            .background(
                color = BezierTheme.getColors().thumbColor,
            )
    )
}
