/*
 * Draws a one-line tab strip tied to a PagerState, with a 1dp divider below it. The only selection
 * state is pagerState.currentPage, which picks the indicator position and each label's colour.
 * Tapping a tab only asks the pager to scroll, and the strip redraws when the page changes.
 */
package app.bezier.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.abs
import kotlinx.coroutines.launch
import app.ui.theme.BezierTheme

@Composable
fun Tab(
    items: List<String>,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
) {
    // Scrolling the pager is a suspend call, so it cannot run directly in a click callback; this
    // scope lives as long as the composition.
    val scope = rememberCoroutineScope()
    Column(modifier) {
        // currentPage is the selected index here and in the indicator lookup, so items needs more
        // entries than the pager's current page or tabPositions is indexed out of range. The empty
        // divider turns off TabRow's own divider in favour of the Box below.
        TabRow(
            pagerState.currentPage,
            Modifier
                .fillMaxWidth()
                .height(47.dp)
                .background(BezierTheme.colors.tabBackground)
                .padding(horizontal = 12.dp),
            BezierTheme.colors.tabBackground,
            indicator = { tabPositions: List<TabPosition> ->
                TabRowDefaults.Indicator(
                    Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                    2.dp,
                    BezierTheme.colors.tabIndicator
                )
            },
            divider = {},
        ) {
            // Each item's list index is used as its pager page index.
            items.mapIndexed { index, text ->
                Box(
                    Modifier.clickable {
                        scope.launch {
                            // Neighbouring pages animate; farther pages jump directly.
                            if (abs(pagerState.currentPage - index) == 1) {
                                pagerState.animateScrollToPage(index)
                            } else {
                                pagerState.scrollToPage(index)
                            }
                        }
                    },
                    contentAlignment = Alignment.Center
                ) {
                    // maxLines = 1 keeps each label on one line within its tab's width.
                    Text(
                        text,
                        Modifier.fillMaxWidth(),
                        color = if (pagerState.currentPage == index) BezierTheme.colors.tabTextSelected else BezierTheme.colors.tabTextUnselected,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
        Box(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(BezierTheme.colors.tabDivider)
        )
    }
}
