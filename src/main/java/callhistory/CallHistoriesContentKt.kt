/*
 * Renders the call-history screen as one lazy column holding a header, a small gap, one row per
 * history entry and a trailing gap. The caller owns the list, both State holders and every
 * callback, and this code only forwards them. A coroutine watches the list state and turns it into
 * next-page requests through InvokeOnFalseCollector.
 */
package callhistory

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.callhistory.component.CallHistoryListItem
import app.callhistory.component.CallTabScreenHeader
import app.callhistory.component.MeetHistoryItem

@Composable
fun CallHistoriesContent(
    channelId: String,
    managerId: String,
    tutorialProgress: State<Float>,
    shouldUpgradeEntPlanState: State<Boolean>,
    callHistories: List<MeetHistoryItem>,
    onInfoIconClick: (MeetHistoryItem) -> Unit,
    onItemClick: (MeetHistoryItem) -> Unit,
    onItemLongClick: (MeetHistoryItem) -> Unit,
    onNextPageHistoriesNeeded: () -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState()
) {

    // Requests the next page each time the observed list state flag turns false
    LaunchedEffect(listState) {
        // snapshotFlow emits only when the read value changes, so a false that lasts across frames
        // requests one page, and a false first reading requests one at once. Because listState is
        // the only key, the callback captured at launch stays in use until listState changes.
        snapshotFlow { listState.canScrollForward }
            .collect(InvokeOnFalseCollector(onNextPageHistoriesNeeded))
    }

    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = listState
    ) {
        buildCallHistoriesList(
            callHistories = callHistories,
            channelId = channelId,
            managerId = managerId,
            shouldUpgradeEntPlanState = shouldUpgradeEntPlanState,
            tutorialProgress = tutorialProgress,
            onInfoIconClick = onInfoIconClick,
            onItemClick = onItemClick,
            onItemLongClick = onItemLongClick
        )
    }
}

/**
 * Header and spacer items are added unconditionally, so an empty callHistories still yields three
 * items.
 */
private fun LazyListScope.buildCallHistoriesList(
    callHistories: List<MeetHistoryItem>,
    channelId: String,
    managerId: String,
    shouldUpgradeEntPlanState: State<Boolean>,
    tutorialProgress: State<Float>,
    onInfoIconClick: (MeetHistoryItem) -> Unit,
    onItemClick: (MeetHistoryItem) -> Unit,
    onItemLongClick: (MeetHistoryItem) -> Unit
) {
    // The State values are read inside this item, so when they change only the header recomposes
    // and the whole column does not.
    item {
        CallTabScreenHeader(
            channelId = channelId,
            managerId = managerId,
            isEnterpriseNeeded = shouldUpgradeEntPlanState.value,
            tutorialStage = tutorialProgress.value
        )
    }

    item {
        Spacer(modifier = Modifier.height(10.dp))
    }

    // Rows have no key and are tracked by position, and history entries start at index 2. For
    // example, three entries take indices 2 to 4 and the trailing spacer takes index 5.
    items(callHistories) { currentItem ->
        CallHistoryListItem(
            state = currentItem,
            onInfoIconClick = onInfoIconClick,
            onItemClick = onItemClick,
            onItemLongClick = onItemLongClick
        )
    }

    // A fixed 70 dp tail comes after the last history row and is present even when there are no
    // entries.
    item {
        Spacer(Modifier.height(70.dp))
    }
}
