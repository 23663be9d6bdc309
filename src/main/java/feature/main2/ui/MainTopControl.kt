/*
 * Draws a tab bar in which a white indicator sits behind the selected tab. MainTopControl runs a
 * SubcomposeLayout. During measurement it subcomposes the tabs and measures each one at least
 * tabMinWidth wide. It then lines them up from left to right with a 1dp gap, centres each one
 * vertically against the tallest, and passes the resulting rectangles to state.updateTabPositions.
 * During placement it subcomposes the indicator, which reads indicatorX and indicatorWidth from
 * the same state, and places it before the tabs so it is drawn underneath them.
 */
package feature.main2.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.AlertContent as Alert2
import app.ui.shape.roundedBackground
import app.ui.theme.BezierTheme

private val dividerHeight = 1.dp
private val tabMinWidth = 70.dp
val tabTextStyle = FastOutSlowInEasing

@Composable
fun MainTopControl(
    state: MainTopControlState,
    teamCount: Int,
    userCount: Int,
    onTabChange: (MainTab) -> Unit,
    modifier: Modifier = Modifier,

) {
    // The 1dp gap is turned into whole pixels once, so the tab positions and the total width add
    // up exactly.
    val dividerHeightPx = with(LocalDensity.current) { dividerHeight.roundToPx() }
    SubcomposeLayout(
        modifier = modifier
            .roundedBackground(
                    backgroundColor = BezierTheme.colors.Primary500,
                    borderRadius = 16.dp
            )
            .padding(2.dp)
    )
    { constraints ->
        subcomposeTabs(
            state = state,
            spacing = dividerHeightPx,
            teamCount = teamCount,
            userCount = userCount,
            onTabChange = onTabChange,
            scope = this,
            constraints = constraints
        )
    }
}


private fun subcomposeTabs(
    state: MainTopControlState,
    spacing: Int,
    teamCount: Int,
    userCount: Int,
    onTabChange: (MainTab) -> Unit,
    scope: SubcomposeMeasureScope,
    constraints: Constraints
): MeasureResult {
    // with(scope) gives this top-level function access to subcompose, roundToPx and layout.
    with(scope) {
        val tabs = subcompose(TopControlSlot.Tabs) {
            MainTabs(
                state = state,
                teamCount = teamCount,
                userCount = userCount,
                onTabChange = onTabChange,
            )
        }

        // If this check were removed, an empty list would make maxOf below throw, and runningX
        // minus spacing would come out negative.
        check(tabs.isNotEmpty()) { "There should be at least one tab" }

        // A tab gets no minimum height, so shorter tabs keep their natural height and are centred
        // against maxTabHeight below.
        val measuredPlaceable = tabs.map { measurable ->
            measurable.measure(
                constraints.copy(
                    minWidth = tabMinWidth.roundToPx(),
                    minHeight = 0
                )
            )
        }

        val maxTabHeight = measuredPlaceable.maxOf { it.height }
        val tabOffsets = mutableListOf<IntRect>()
        var runningX = 0
        // Example: with tabs 100×40 and 80×36 px and a spacing of 3, the rectangles are (0,0) and
        // (103,2), and runningX ends at 186.
        measuredPlaceable.forEach { placeable ->
            tabOffsets += IntRect(
                IntOffset(runningX, maxTabHeight / 2 - placeable.height / 2),
                IntSize(
                    placeable.width,
                    placeable.height
                )
            )
            runningX += placeable.width + spacing
        }

        // This runs during measurement, before the indicator is subcomposed in the placement
        // block, so the indicator sees this pass's positions.
        state.updateTabPositions(tabOffsets)

        // Subtracting spacing removes the gap added after the last tab, so the example above gives
        // a width of 183.
        return layout(runningX - spacing, maxTabHeight) {
            placeTopControl(
                scope = scope,
                tabs = measuredPlaceable,
                state = state,
                constraints = constraints,
                maxTabHeight = maxTabHeight,
                offsets = tabOffsets
            )
        }
    }
}

private fun Placeable.PlacementScope.placeTopControl(
    scope: SubcomposeMeasureScope,
    tabs: List<Placeable>,
    state: MainTopControlState,
    constraints: Constraints,
    maxTabHeight: Int,
    offsets: List<IntRect>,
) {
    // Subcomposing here, after updateTabPositions, means IndicatorContent reads state that has
    // already been updated in this pass.
    val indicators = scope.subcompose(TopControlSlot.Indicator) {
        IndicatorContent(state)
    }

    // Fixing the height to maxTabHeight lets fillMaxHeight span the whole row. The horizontal
    // position comes from the offset modifier, which is why it is placed at 0,0.
    indicators.forEach { indicatorMeasurable ->
        indicatorMeasurable.measure(
            constraints.copy(
                minWidth = 0,
                minHeight = maxTabHeight,
                maxHeight = maxTabHeight
            )
        ).place(0, 0)
    }

    // The tabs are placed after the indicator so they draw over it. offsets shares its indices
    // with tabs.
    tabs.forEachIndexed { index, tab ->
        tab.place(offsets[index].topLeft)
    }
}

@Composable
private fun MainTabs(
    state: MainTopControlState,
    teamCount: Int,
    userCount: Int,
    onTabChange: (MainTab) -> Unit,
) {
    // Selection is compared by index, so the order of MainTab.entries sets the meaning of
    // state.selectedTab.
    MainTab.entries.forEachIndexed { index, tab ->
        val interactionSource = remember { MutableInteractionSource() }
        Tab(
            tab = tab,
            count = when (tab) {
                MainTab.Team -> teamCount
                MainTab.User -> userCount
            },

            selected = state.selectedTab.ordinal == index,
            modifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
            ) { onTabChange(tab) },
        )
    }
}


@Composable
private fun Tab(
    tab: MainTab,
    count: Int,
    selected: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .widthIn(min = 70.dp)
            .padding(horizontal = 10.dp, vertical = 6.dp),
        contentAlignment = Alignment.Center
    ) {
        Box {
            Text(
                tab.label(),
                color = if (selected) BezierTheme.colors.Primary200 else BezierTheme.colors.LabelWhite,
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 1.dp),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )

            // The count badge appears only on tabs that are not selected.
            if (!selected) {
                val density = LocalDensity.current
                // Centers the badge on the label's top-right corner, shifted by 1dp
                val alertAlignment = remember(density) {
                    // Example: a 20×20 badge in a 60px-wide label box with a shift of 3px lands at
                    // x = 60 − 10 + 3 = 53 and y = −10 + 3 = −7.
                    Alignment { size, space, _ ->
                        val shift = with(density) { 1.dp.roundToPx() }
                        IntOffset(
                            space.width - size.width / 2 + shift,
                            -size.height / 2 + shift
                        )
                    }
                }
                Alert2(
                    modifier = Modifier.align(alertAlignment),
                    0,
                    countTotal = count,

                )
            }
        }
    }
}


@Composable
private fun IndicatorContent(state: MainTopControlState) {
    Box(
        modifier = Modifier
            .offset { IntOffset(state.indicatorX, 0) }
            .roundedBackground(
                backgroundColor = BezierTheme.colors.BackgroundWhite,
                borderRadius = 16.dp
            )
            .fillMaxHeight()
            .width(with(LocalDensity.current) { state.indicatorWidth.toDp() })
    )
}
