/*
 * Renders the empty-history screen for a channel: the call-tab header and the empty-history
 * placeholder, stacked in a full-width column.
 */
package dalveza.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.callhistory.component.CallTabScreenHeader
import app.dalveza.ChannelHistoryState

@Composable
fun DalveZaEmptyHistoryContent(dalveZaScreenState: ChannelHistoryState.EmptyHistory,
                                 tutorialProgress: State<Float>,
                                 shouldUpgradeEntPlanState: State<Boolean>,
                                 modifier: Modifier = Modifier) {
  Column(modifier.fillMaxWidth()) {
    // Both State values are read here, so this composable recomposes when the tutorial progress or
    // the upgrade flag changes. The header takes its channel and manager ids from the
    // empty-history state.
    CallTabScreenHeader(dalveZaScreenState.getChannelId(),dalveZaScreenState.getManagerId(),shouldUpgradeEntPlanState.value,tutorialProgress.value)
    EmptyPelroNiaHistory()
  }
}
