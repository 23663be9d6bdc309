/*
 * Tracks the selected main tab and an underline indicator's x position and width as Compose state,
 * so composition that reads them recomposes when they change. Tab layout positions arrive through
 * updateTabPositions, and the first call snaps the indicator onto the selected tab. After that,
 * animateToTab tweens x and width together over 215 ms. On every frame, selectedTabIndex is
 * recomputed as the tab whose center is nearest the indicator's center, so the index follows the
 * indicator mid-flight instead of jumping straight to the target. Tabs are indexed by MainTab
 * ordinal throughout.
 */
package feature.main2.ui

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.math.abs
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.unit.IntRect as TabPosition

class MainTopControlState(
    selectedTab: MainTab,
) {

    /**
     * Empty until the first layout report; while it is empty, animateToTab only records the tab
     * and moves nothing.
     */
    private var tabPositions: List<TabPosition> = listOf()
    private val selectedTabState: MutableState<MainTab> = mutableStateOf(selectedTab)
    var selectedTab: MainTab
        get() = selectedTabState.value
        private set(value) {
            selectedTabState.value = value
        }

    /**
     * This can differ from selectedTab.ordinal during an animation, because it follows the moving
     * indicator rather than the target tab.
     */
    private val selectedTabIndexState: MutableState<Int> = mutableStateOf(selectedTab.ordinal)
    var selectedTabIndex: Int
        get() = selectedTabIndexState.value
        private set(value) {
            selectedTabIndexState.value = value
        }

    private val indicatorXState: MutableState<Int> = mutableStateOf(0)
    var indicatorX: Int
        get() = indicatorXState.value
        private set(value) {
            indicatorXState.value = value
        }

    private val indicatorWidthState: MutableState<Int> = mutableStateOf(0)
    var indicatorWidth: Int
        get() = indicatorWidthState.value
        private set(value) {
            indicatorWidthState.value = value
        }

    /**
     * coroutineScope returns only after both tweens finish, and cancelling the caller cancels
     * both.
     */
    suspend fun animateToTab(tab: MainTab) {
        selectedTab = tab
        if (tabPositions.isEmpty()) return

        coroutineScope {
            launch { animateIndicatorX(tab) }
            launch { animateIndicatorWidth(tab) }
        }
    }

    private suspend fun animateIndicatorX(tab: MainTab) {
        animate(
            initialValue = indicatorX.toFloat(),
            targetValue = tabPositions[tab.ordinal].left.toFloat(),
            animationSpec = tween<Float>(
                durationMillis = 215,
                easing = tabTextStyle,
            ),
        ) { value, _ ->
            moveIndicatorX(value)
        }
    }

    private suspend fun animateIndicatorWidth(tab: MainTab) {
        animate(
            initialValue = indicatorWidth.toFloat(),
            targetValue = tabPositions[tab.ordinal].width.toFloat(),
            animationSpec = tween(
                durationMillis = 215,
                easing = tabTextStyle,
            ),
        ) { value, _ ->
            moveIndicatorWidth(value)
        }
    }

    private fun moveIndicatorX(toX: Float) {
        indicatorX = toX.toInt()
        // Pairs the new x with the current width, which the parallel width tween keeps updating
        // frame by frame.
        selectedTabIndex =
            findClosestTabIndex(tabPositions, toX, indicatorWidth.toFloat())
    }

    private fun moveIndicatorWidth(toW: Float) {
        indicatorWidth = toW.toInt()
        selectedTabIndex =
            findClosestTabIndex(tabPositions, indicatorX.toFloat(), toW)
    }

    // Walks the tabs while the distance between tab center and indicator center shrinks;
    // the tab before the first growing distance is the closest one.
    private fun findClosestTabIndex(
        tabPositions: List<TabPosition>,
        x: Float,
        width: Float,
    ): Int {
        val tabCount = tabPositions.size

        var minDistance = Float.MAX_VALUE

        // The loop stops at the first rising distance, which assumes tabs are ordered left to
        // right. Example: lefts 0, 100, 200 with widths 100 and an indicator at x 90 with width
        // 100 give centers 50, 150, 250 against 140, so distances 90, 10, 110, and index 1 is
        // returned.
        for (index in 0 until tabCount) {
            val tabPos = tabPositions[index]
            val diff = (tabPos.left + tabPos.width / 2) - x - width / 2
            val tabDistance = abs(diff)

            if (minDistance < tabDistance) {
                return index - 1
            }
            minDistance = tabDistance
        }
        // Reached when distances never rise, meaning the last tab is the closest.
        return tabPositions.lastIndex
    }

    fun updateTabPositions(tabPositions: List<TabPosition>) {
        // On the first report, the indicator jumps to the selected tab without animating, so the
        // list must hold an entry at that ordinal. Later reports only replace the list and leave
        // the indicator where it is until the next animateToTab.
        if (this.tabPositions.isEmpty()) {
            indicatorX = tabPositions[selectedTab.ordinal].left
            indicatorWidth = tabPositions[selectedTab.ordinal].width
            selectedTabIndex = selectedTab.ordinal
        }
        this.tabPositions = tabPositions
    }
}
