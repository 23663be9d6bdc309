/*
 * Shows a modal bottom sheet over the screen content. The sheet's visible height comes from a
 * ModalBottomSheetState, with anchors computed per SheetValue from the available height. The
 * custom layout modifier reads that state on every layout pass. It writes the anchors and the min
 * and max offsets into the state, then places the sheet flush with the bottom, above any keyboard
 * inset. Drags and nested scrolls feed the same state, and a drag release hands its velocity to
 * settle. Back presses and scrim taps animate the state to Collapsed.
 */
package bottomsheet

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import app.ui.theme.BezierTheme

/**
 * Only read through getPeekHeight; the sheet's own peekHeight parameter defaults to 0.dp.
 */
private val peekHeightDefault = 125.dp

@Composable
fun ChannelModalBottomSheet(
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    sheetShape: Shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
    anchorOffset: (SheetValue, Int) -> Int = ::defaultAnchorOffset,
    peekHeight: Dp = 0.dp,
    sheetState: ModalBottomSheetState = remember { ModalBottomSheetState(SheetValue.Collapsed) },
    content: @Composable () -> Unit
) {
    val scope = rememberCoroutineScope()
    // Enabled only while the settled value is not Collapsed, so a back press with the sheet closed
    // goes to the next handler.
    BackHandler(enabled = sheetState.currentValue != SheetValue.Collapsed) {
        scope
            .launch {
                sheetState.animateTo(SheetValue.Collapsed)
            }
    }
    // Declared after the scrim box, so the Surface is drawn above the scrim and receives touches
    // first where they overlap.
    Box(modifier) {
        Box(Modifier.fillMaxSize()) {
            content()
            Scrim(
                onClose = {
                    scope
                        .launch {
                            sheetState.animateTo(SheetValue.Collapsed)
                        } },
                modifier = Modifier.fillMaxSize(),
                open = sheetState.targetValue != SheetValue.Collapsed,
            )
        }
        Surface(
            Modifier
                .layoutChannelModalBottomSheet(sheetState, anchorOffset, peekHeight),
            shape = sheetShape
        ) {
            Column(
                Modifier
                    .nestedScroll(remember(sheetState) { ChannelModalBottomSheetNestedScrollConnection(sheetState) })
                    .channelModalBottomSheetSwipeable(sheetState),
                content = { sheetContent() }
            )
        }
    }

}

@Composable
private fun Scrim(
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    open: Boolean = true
) {
    val alpha by animateFloatAsState(
        targetValue = if (open) 1f else 0f,
       label = "scrimAlpha"
    )
    // The tap detector is attached only while open, so a faded-out scrim does not swallow taps
    // meant for the content underneath.
    val dismissSheet = if (open) {
        Modifier
            .pointerInput(Unit) { detectTapGestures { onClose() } }
    } else Modifier

    Box(
        modifier
            .graphicsLayer { this.alpha = alpha }
            .background(BezierTheme.getColorsV3().scrim)
            .then(dismissSheet)
    )
}

/**
 * Returns the sheet's visible height in pixels for each value; with height 2000 that gives 0, 1000
 * and 2000.
 */
private fun defaultAnchorOffset(value: SheetValue, height: Int) = when (value) {
    SheetValue.Collapsed -> 0
    SheetValue.HalfExpanded -> height / 2
    SheetValue.Expanded -> height
}

// Anchors lying in the wrong direction from the given height are never chosen.
fun Map<SheetValue, Int>.findClosestAnchor(height: Int, searchUpwards: Boolean): SheetValue =
    this
        .minBy { (_, anchor) ->
            val distance = if (searchUpwards) anchor - height else height - anchor
            // Anchors in the wrong direction get Int.MAX_VALUE so minBy skips them. For example,
            // with anchors 0, 1000 and 2000, height 1200 and searchUpwards true, only 2000 has a
            // non-negative distance (800), so Expanded is returned.
            if (distance < 0) Int.MAX_VALUE else distance
        }
        .let { (anchor, _) -> anchor }

fun getPeekHeight() = peekHeightDefault

private fun Modifier.channelModalBottomSheetSwipeable(
    state: ModalBottomSheetState
) = draggable(
    state = state.draggableState,
    orientation = Orientation.Vertical,
    onDragStopped = { velocity -> state.settle(velocity) }
)

@OptIn(ExperimentalLayoutApi::class)
private fun Modifier.layoutChannelModalBottomSheet(
    state: ModalBottomSheetState,
    anchorOffset: (SheetValue, Int) -> Int,
    peekHeight: Dp,
): Modifier = composed {
    val scope = rememberCoroutineScope()
    val modalBottomSheetDensity = LocalDensity.current
    // The bottom inset counts only while the keyboard is visible; it is then the larger extent of
    // the navigation bars and the IME.
    val insets = if (WindowInsets.isImeVisible) {
        WindowInsets.navigationBars.union(WindowInsets.ime).getBottom(modalBottomSheetDensity)
    } else 0
    val peekHeightPx = with(modalBottomSheetDensity) { peekHeight.toPx().toInt() }
    // Holds the inset seen on the previous pass, so insetsChanged detects a keyboard opening or
    // closing once per change.
    val bottomInset = remember {  mutableIntStateOf(insets) }
    val insetsChanged = bottomInset.intValue != insets
    layout { measurable, constraints ->
        state.setDensity(Density(modalBottomSheetDensity.density, modalBottomSheetDensity.fontScale))
        val layoutWidth = constraints.maxWidth
        val layoutHeight = constraints.maxHeight
        // The tallest the sheet may grow and still leave peekHeight uncovered above it, after the
        // inset is taken out.
        val partiallyExpandedHeight = layoutHeight - insets - peekHeightPx
        state.updateHeight(anchorOffset(state.currentValue, layoutHeight))

        for (value in SheetValue.entries) {
            state.anchorsMap[value] = anchorOffset(
                value,
                layoutHeight,
            )
        }

        state.setMinOffset(state.anchorsMap.values.min())
        // Caps the tallest anchor so the sheet never grows past partiallyExpandedHeight. With
        // layoutHeight 2000, a 300 px keyboard and zero peek, Expanded's 2000 is capped to 1700.
        state.setMaxOffset(minOf(state.anchorsMap.values.max(), partiallyExpandedHeight))

        // Snap to the current anchor when the bottom inset changed, otherwise animate towards it.
        if (insetsChanged) {
            state.setHeight(
                (state.anchorsMap[state.currentValue] ?: state.height).coerceAtMost(state.maxOffset)
            )
            // Recording the new inset means the next pass animates instead of snapping again.
            bottomInset.intValue = insets
        } else {
            scope.launch { state.animateTo(state.currentValue) }
        }

        val height = state.height.coerceIn(state.minOffset, state.maxOffset)
        // Puts the sheet's bottom edge just above the inset. In the 2000/300 example, a height of
        // 1700 gives offset 0.
        val sheetOffsetY = layoutHeight - height - insets
        // Fixing min and max height to the same value forces the content to exactly the sheet
        // height whatever it would measure to.
        val childConstraints = constraints.copy(minWidth = 0, minHeight = height, maxHeight = height)
        val sheetPlaceable = measurable.measure(childConstraints)
        layout(layoutWidth, layoutHeight) {
            sheetPlaceable.placeRelative(0, sheetOffsetY)
        }
    }
}
