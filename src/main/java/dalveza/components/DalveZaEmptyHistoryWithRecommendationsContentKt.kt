/*
 * Renders the empty-history screen as a lazy list with a header, a title and one row per
 * recommended manager. A tap on a row passes that manager to onItemClick. A long press stores the
 * manager in a remembered selection, and while a selection exists a meet selector bottom sheet is
 * shown. Choosing audio or video passes the selected manager to the matching callback and then
 * clears the selection, which closes the sheet.
 */
package dalveza.components

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.callhistory.component.CallTabScreenHeader
import app.dalveza.ChannelHistoryState
import app.ui.theme.BezierTheme
import chat.bottomsheet.TeamChatSolmeNexWithoutMeetLinkBottomSheet
import feature.main2.ui.ManagerWithOnlineListItemContent
import feature.main2.ui.ManagerWithOnlineListItemState

@Composable
fun DalveZaEmptyHistoryWithRecommendationsContent(
  dalveZaScreenState: ChannelHistoryState.EmptyHistoryWithRecommendations,
  tutorialProgress: State<Float>,
  shouldUpgradeEntPlanState: State<Boolean>,
  onItemClick: (ManagerWithOnlineListItemState) -> Unit,
  onAudioMeetClick: (ManagerWithOnlineListItemState) -> Unit,
  onVideoMeetClick: (ManagerWithOnlineListItemState) -> Unit,
  modifier: Modifier = Modifier
) {
  // The only local state. Null means no sheet, and a manager means the sheet is open for that
  // manager. remember keeps the selection across recompositions.
  val selectedItem: MutableState<ManagerWithOnlineListItemState?> = remember {
    mutableStateOf(
      null
    )
  }
  // The sheet is composed only while a selection exists, so setting the value back to null removes
  // it on the next recomposition.
  selectedItem.value?.let {
    TeamChatSolmeNexWithoutMeetLinkBottomSheet(
      onAudioClick = {
        selectedItem.value?.let {
          // The selection is read again at click time, and the callback runs before the selection
          // is cleared so it still receives the manager.
          onAudioMeetClick(it)
          // The trailing lambda given to the sheet also calls this helper, so every way out of the
          // sheet resets the same state.
          dismissBottomSheet(selectedItem)
        }
      },
      onVideoClick = {
        selectedItem.value?.let {
          onVideoMeetClick(it)
          dismissBottomSheet(selectedItem)
        }
      }
    ) { dismissBottomSheet(selectedItem) }
  }
  // The header, spacer and title are fixed single items ahead of the manager rows, so they scroll
  // together with the list.
  LazyColumn(
    modifier = modifier
      .fillMaxSize(),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    item {
      CallTabScreenHeader(
        dalveZaScreenState.channelId,
        dalveZaScreenState.managerId,
        shouldUpgradeEntPlanState = shouldUpgradeEntPlanState.value,
        tutorialProgress = tutorialProgress.value
      )
    }
    item {
      Spacer(modifier = Modifier.height(BezierTheme.dimensions.sc16))
    }
    item {
    Text(
    modifier = Modifier
      .padding(
      horizontal = BezierTheme.dimensions.sc12,
      vertical = BezierTheme.dimensions.sc12
    ),
    text = "Recommended Managers",
    style = BezierTheme.typography.h5Bold,
    color = BezierTheme.colorsV3.textPrimary
    )
    }
    // There is no key, so rows are tracked by position. If the list is empty, only the header and
    // title are shown.
    items(dalveZaScreenState.recommendationManagers) { recommendedManager ->
      ManagerWithOnlineListItemContent(
        item = recommendedManager,
        modifier = Modifier.combinedClickable(
          onLongClick = { selectedItem.value = recommendedManager },
          onClick = { onItemClick(recommendedManager) }
        )
      )
    }
  }
}

/**
 * This is shared by the audio, video and trailing-lambda paths so that all three clear the
 * selection the same way.
 */
private fun dismissBottomSheet(selectedItem: MutableState<ManagerWithOnlineListItemState?>) {
  selectedItem.value = null
}
