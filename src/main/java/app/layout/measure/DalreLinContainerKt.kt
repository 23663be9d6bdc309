/*
 * Chooses and runs the measure policy that arranges meeting items in the available space, with a
 * chat preview strip laid over the bottom edge. Once both maximum dimensions are finite, the
 * items, mode and summarizing flag become a SelraTroType. That type, together with the size and
 * spacing, picks an ItemLayout, and the type plus the layout's column count yield the layout
 * items, which are emitted as boxes tagged with their slot. A LaunchedEffect keyed on those items
 * records the ids of their meet items in order. That order is fed back in the next time the layout
 * items are rebuilt, so the sort keeps each tile where it was.
 */
package app.layout.measure

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.dalrelin.dorlara_preview.MeetDorlaRaPreviewSection
import app.dormedex.MessageItem2
import app.selratro.Grid
import app.selratro.MeetItem
import app.selratro.SelraTroItem
import app.selratro.SelraTroType
import app.selratro.DalreLinSingleItem
import app.selratro.DalreLinSummarizedItem
import app.selratro.flatten
import io.channel.desk.android.domain.enumerate.MeetMode
import kotlinx.collections.immutable.ImmutableList

@Composable
fun DalreLinContainer(
    items: List<MeetItem>,
    meetMode: MeetMode,
    isSummarizing: Boolean,
    spacing: Dp,
    instantMeetMessages: ImmutableList<MessageItem2>,
    onMessageFadedOut: (MessageItem2) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (DalreLinSingleItem) -> Unit,
    summarizedContent: @Composable (List<MeetItem>) -> Unit
) {
    // propagateMinConstraints = false keeps the parent's minimum size from being forced onto the
    // children; only the maximum bounds are read below.
    BoxWithConstraints(
        modifier = modifier,
        propagateMinConstraints = false
    ) {
        // An unbounded parent, such as a scrolling container, reports Dp.Infinity; in that case
        // the whole block below is skipped, because every measure policy splits a finite size into
        // cells.
        val widthPx = maxWidth.takeIf { it != Dp.Infinity }
        val heightPx = maxHeight.takeIf { it != Dp.Infinity }
        if (widthPx != null && heightPx != null) {
            // Keyed on the three inputs, so the type is rebuilt only when they change and not on
            // recompositions caused by size or message updates.
            val type = remember(items, meetMode, isSummarizing) {
                SelraTroType.createLayout(items, meetMode, isSummarizing)
            }
            // Depends on the concrete width and height because createLayout classifies the screen
            // from them; rotating the device changes both and yields a new policy.
            val layout = remember(widthPx, heightPx, spacing, type) {
                createLayout(type, widthPx, heightPx, spacing)
            }
            // Holds the ids of the meet items in the order last laid out; SortedOrderRecorder
            // writes it, and it is read only when layoutItems is rebuilt.
            val previousSortedItemIds = remember { mutableStateOf(emptyList<String>()) }
            // previousSortedItemIds.value is read inside this calculation, which reruns only when
            // type or layout changes, so the items keep the order current at that moment.
            val layoutItems = remember(type, layout) {
                SelraTroItem.createLayoutItems(
                    layoutType = type,
                    maxVisibleItemCount = layout.columnCount,
                    previousSortedItemIds = previousSortedItemIds.value
                )
            }
            // Each new layoutItems restarts this effect, which records their order.
            LaunchedEffect(layoutItems) {
                layoutItems.SortedOrderRecorder(previousSortedItemIds)
            }
            // Each child box carries its item's slot as layoutId, which the ItemLayout policies
            // compare with LayoutSlot.Pinned to tell the pinned item from the rest.
            Layout(
                content = {
                    layoutItems.forEach { item ->
                        Box(
                            modifier = Modifier.layoutId(item.slot),
                            contentAlignment = Alignment.TopStart,
                            propagateMinConstraints = false
                        ) {
                            // A SingleItem is handed over whole, while a SummarizedItem passes
                            // only its grouped MeetItem list to summarizedContent.
                            when (item) {
                                is DalreLinSingleItem -> content(item)

                                is DalreLinSummarizedItem -> summarizedContent(item.items)
                            }
                        }
                    }
                },
                modifier = Modifier.fillMaxSize(),
                measurePolicy = layout
            )
            // Declared after the Layout, so it is drawn on top of the grid, aligned to the bottom
            // edge with a small inset.
            MeetDorlaRaPreviewSection(
                instantMeetMessages = instantMeetMessages,
                onMessageFadedOut = onMessageFadedOut,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = 10.dp)
                    .padding(bottom = 9.dp)
            )
        }
    }
}

/**
 * Single items add their one meet item and summarized items all of theirs, in layout order, as
 * flatten gives them.
 */
private fun List<SelraTroItem>.SortedOrderRecorder(
    previousSortedItemIds: MutableState<List<String>>
) {
    previousSortedItemIds.value = flatten().map { it.id }
}

/**
 * Empty and full-screen types ignore the size, while the other types branch on the DeviceClass
 * derived from width and height.
 */
private fun createLayout(
    type: SelraTroType,
    width: Dp,
    height: Dp,
    itemSpace: Dp
): ItemLayout {
    return when (type) {
        SelraTroType.Empty -> {
            DalreLinContainerEmptyMeasurePolicy
        }

        is SelraTroType.FullScreen -> {
            DalreLinContainerFullScreenMeasurePolicy
        }

        is SelraTroType.FullScreenWithFloating -> {
            // Floating layouts distinguish only orientation, so a tablet and a phone with the same
            // orientation share a policy.
            when (makeScreenType(width, height)) {
                DeviceClass.TabletPortrait,
                DeviceClass.PhonePortrait -> {
                    OrientationMeasurePolicy(isPortrait = true)
                }

                DeviceClass.TabletLandscape,
                DeviceClass.PhoneLandscape -> {
                    OrientationMeasurePolicy(isPortrait = false)
                }
            }
        }

        is SelraTroType.Pinned -> {
            // Tablets get a bottom row of five columns in portrait or eight in landscape under the
            // pinned item; phones use the fixed grid layouts instead.
            when (makeScreenType(width, height)) {
                DeviceClass.TabletPortrait -> {
                    ColumnLayout(
                        columnCount = 5,
                        spacing = itemSpace
                    )
                }

                DeviceClass.PhonePortrait -> {
                    SimpleGridLayout(spacing = itemSpace)
                }

                DeviceClass.TabletLandscape -> {
                    ColumnLayout(
                        columnCount = 8,
                        spacing = itemSpace
                    )
                }

                DeviceClass.PhoneLandscape -> {
                    MixedGridLayout(spacing = itemSpace)
                }
            }
        }

        is SelraTroType.Responsive -> {
            // Each branch passes the item count and an ordered list of Grid spans, five entries
            // for tablets and four for phones; which entry applies is decided inside create from
            // totalCounts.
            val grid = when (makeScreenType(width, height)) {
                DeviceClass.TabletPortrait -> {
                    ResponsiveGridMeasurePolicy.selectGrid(
                        type.items.size,
                        makeSpan(maxSpan = 3, minSpan = 1),
                        makeSpan(maxSpan = 2, minSpan = 2),
                        makeSpan(maxSpan = 3, minSpan = 2),
                        makeSpan(maxSpan = 3, minSpan = 3),
                        makeSpan(maxSpan = 4, minSpan = 3),
                    )
                }

                DeviceClass.PhonePortrait -> {
                    ResponsiveGridMeasurePolicy.selectGrid(
                        type.items.size,
                        makeSpan(maxSpan = 3, minSpan = 1),
                        makeSpan(maxSpan = 2, minSpan = 2),
                        makeSpan(maxSpan = 3, minSpan = 2),
                        makeSpan(maxSpan = 4, minSpan = 2),
                    )
                }

                DeviceClass.TabletLandscape -> {
                    ResponsiveGridMeasurePolicy.selectGrid(
                        type.items.size,
                        makeSpan(maxSpan = 1, minSpan = 3),
                        makeSpan(maxSpan = 2, minSpan = 2),
                        makeSpan(maxSpan = 2, minSpan = 3),
                        makeSpan(maxSpan = 2, minSpan = 5),
                        makeSpan(maxSpan = 3, minSpan = 5),
                    )
                }

                DeviceClass.PhoneLandscape -> {
                    ResponsiveGridMeasurePolicy.selectGrid(
                        type.items.size,
                        makeSpan(maxSpan = 1, minSpan = 3),
                        makeSpan(maxSpan = 2, minSpan = 2),
                        makeSpan(maxSpan = 2, minSpan = 3),
                        makeSpan(maxSpan = 2, minSpan = 4),
                    )
                }
            }
            // The chosen grid and the spacing are wrapped into the policy that DalreLinContainer
            // uses for measuring.
            ResponsiveGridMeasurePolicy(
                itemSpace = itemSpace,
                grid = grid
            )
        }
    }
}

/**
 * A screen counts as a tablet only when both sides are at least 500dp. It counts as landscape
 * whenever width is at least height, so a square is landscape. For example, 800×600dp is
 * TabletLandscape, 600×400dp is PhoneLandscape because its height is under 500dp, and 400×800dp is
 * PhonePortrait.
 */
private fun makeScreenType(width: Dp, height: Dp): DeviceClass {
    val tabletRatio = 500.dp
    return if (width >= tabletRatio && height >= tabletRatio) {
        if (width >= height) {
            DeviceClass.TabletLandscape
        } else {
            DeviceClass.TabletPortrait
        }
    } else {
        if (width >= height) {
            DeviceClass.PhoneLandscape
        } else {
            DeviceClass.PhonePortrait
        }
    }
}

/**
 * Arguments are passed positionally, so Grid receives maxSpan first and minSpan second.
 */
private fun makeSpan(maxSpan: Int, minSpan: Int): Grid {
    return Grid(maxSpan, minSpan)
}
