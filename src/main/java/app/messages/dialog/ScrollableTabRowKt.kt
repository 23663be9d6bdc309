/*
 * Draws a horizontally scrollable row of tabs inside a Surface, with an optional divider and an
 * animated indicator under the selected tab. The composable remembers a scroll state and a
 * TabScrollController, then hands a measure policy to a SubcomposeLayout. measureTabs subcomposes
 * the tabs, gives them a shared height and sizes the row, and placeTabs places them from left to
 * right while recording their positions. The divider and indicator are subcomposed during
 * placement, and the positions are then passed to the controller with the selected index.
 */
package app.messages.dialog

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.TabRowDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.composed
import kotlin.math.max

/**
 * When the default indicator is used, selectedTabIndex must be a valid index into the laid-out
 * tabs, because it indexes tabPositions directly.
 */
@Composable
fun ChScrollableTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    contentColor: Color,
    edgePadding: Dp = 0.dp,
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit = @Composable { tabPositions ->
        TabRowDefaults.Indicator(
            Modifier.chTabIndicatorOffset(tabPositions[selectedTabIndex])
        )
    },
    divider: @Composable () -> Unit = @Composable {},
    tabs: @Composable () -> Unit
) {
    Surface(
        modifier = modifier,
        color = backgroundColor,
        contentColor = contentColor
    ) {
        val scrollState = rememberScrollState()
        val coroutineScope = rememberCoroutineScope()
        // Keyed on the scroll state and coroutine scope, so the same controller survives
        // recompositions until either of them changes.
        val scrollableTabData = remember(scrollState, coroutineScope) {
            TabScrollController(scrollState, coroutineScope)
        }
        // horizontalScroll lets the content grow wider than the row, and
        // wrapContentSize(CenterStart) keeps a narrower row against the start edge.
        SubcomposeLayout(
            modifier = Modifier.fillMaxWidth()
                .wrapContentSize(Alignment.CenterStart)
                .horizontalScroll(scrollState)
                .selectableGroup()
                .clipToBounds(),
            measurePolicy = remember(
                edgePadding,
                tabs,
                divider,
                indicator,
                scrollableTabData,
                selectedTabIndex,
            ) {
                {
                    // The policy is rebuilt whenever any remembered key changes, such as a new
                    // selectedTabIndex, so the selection reaches the controller on the next
                    // layout.
                    measureTabs(
                        edgePadding = edgePadding,
                        selectedTabIndex = selectedTabIndex,
                        tabs = tabs,
                        divider = divider,
                        indicator = indicator,
                        tabScroll = scrollableTabData,
                        constraints = it,
                    )
                }
            }
        )
    }
}

/**
 * A shared 250 ms fast-out-slow-in tween for Float animations.
 */
internal val tabAnimationSpec = tween<Float>(durationMillis = 250, easing = FastOutSlowInEasing)

/**
 * Places the indicator at the bottom start of the row and animates its offset and width
 * towards [currentTabPosition].
 */
fun Modifier.chTabIndicatorOffset(
    currentTabPosition: TabPosition
): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        name = "tabIndicatorOffset"
        value = currentTabPosition
    }
) {
    // Width and left use identical tweens, so the indicator's size and position move in step over
    // 250 ms.
    val width by animateDpAsState(
        targetValue = currentTabPosition.width,
        animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
    )
    val left by animateDpAsState(
        targetValue = currentTabPosition.left,
        animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
    )
    // The indicator is pinned to the bottom-left, shifted by left and given the tab's width; a tab
    // at 90dp with width 80dp gives a bar from 90dp to 170dp.
    fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset(x = left)
        .width(width)
}

/**
 * All tabs get the tallest minimum intrinsic height, and the row width is the sum of tab widths
 * plus padding on both sides. With 32px padding and tabs of 100 and 140px, that is 64 + 240 =
 * 304px; with no tabs, only the padding.
 */
private fun SubcomposeMeasureScope.measureTabs(
    edgePadding: Dp,
    selectedTabIndex: Int,
    tabs: @Composable () -> Unit,
    divider: @Composable () -> Unit,
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit,
    tabScroll: TabScrollController,
    constraints: Constraints
): MeasureResult {
    val edgePaddingPx = edgePadding.roundToPx()
    val tabMeasurables = subcompose(TabSlots.Tabs, tabs)
    val tabHeight = tabMeasurables.fold(0) { height, measurable ->
        max(height, measurable.minIntrinsicHeight(Int.MAX_VALUE))
    }
    // minWidth 0 lets each tab keep its own width, and minHeight makes every tab at least as tall
    // as the tallest one.
    val tabConstraints = constraints.copy(minWidth = 0, minHeight = tabHeight)
    val placeables = tabMeasurables.map { it.measure(tabConstraints) }
    val layoutWidth = placeables.fold(edgePaddingPx * 2) { sum, element ->
        sum + element.width
    }
    return layout(layoutWidth, tabHeight) {
        placeTabs(
            edgePaddingPx,
            placeables,
            this,
            tabScroll,
            this@measureTabs,
            selectedTabIndex,
            divider,
            indicator,
            constraints,
            layoutWidth,
            tabHeight
        )
    }
}

private fun placeTabs(
    edgePaddingPx: Int,
    placeables: List<Placeable>,
    scope: Placeable.PlacementScope,
    tabScroll: TabScrollController,
    measureScope: SubcomposeMeasureScope,
    selectedTabIndex: Int,
    divider: @Composable () -> Unit,
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit,
    constraints: Constraints,
    layoutWidth: Int,
    layoutHeight: Int
) {
    val tabPositions = mutableListOf<TabPosition>()
    // Tabs start after the leading edge padding and are packed with no gaps; each position is
    // recorded in Dp for the indicator and the controller.
    var left = edgePaddingPx
    placeables.forEach {
        scope.run {
            it.placeRelative(left, 0)
            tabPositions.add(
                TabPosition(
                    left = left.toDp(),
                    width = it.width.toDp()
                )
            )
        }
        left += it.width
    }
    // Dividers span the full row width and sit at the bottom
    measureScope.subcompose(TabSlots.Divider, divider).forEach {
        // Dividers are forced to exactly the row width, and their height is left free.
        val placeable = it.measure(
            constraints.copy(minWidth = layoutWidth, maxWidth = layoutWidth, minHeight = 0)
        )
        scope.run {
            placeable.placeRelative(0, layoutHeight - placeable.height)
        }
    }
    // The indicator is subcomposed during placement because it needs the tab positions collected
    // above; it fills the whole row so that its own modifier can position it.
    measureScope.subcompose(TabSlots.Indicator) { indicator(tabPositions) }.forEach {
        scope.run {
            it.measure(Constraints.fixed(layoutWidth, layoutHeight)).placeRelative(0, 0)
        }
    }
    // Runs only after every tab has been placed, so the controller receives the complete list of
    // positions.
    tabScroll.onLaidOut(measureScope, edgePaddingPx, tabPositions, selectedTabIndex)
}
