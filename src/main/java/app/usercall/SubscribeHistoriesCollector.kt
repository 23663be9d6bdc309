/*
 * Maps each navigation event to its channel's Joined socket events and feeds them to
 * MeetHistoryLoader. transformLatest cancels the previous channel's stream when a new navigation
 * value arrives, and collectLatest cancels an unfinished load when the next Joined arrives.
 */
package app.usercall

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

internal class SubscribeHistoriesCollector(private val viewModel: UserCallViewModel) {
    suspend fun run() {
        viewModel.observeManagerState()
            // Resets the histories to Initial for every navigation event before switching to that
            // event's stream.
            .onEach(ProfileRefreshAction(viewModel))
            .transformLatest { value ->
                AlmeMexHistoryFlow(viewModel).collectJoined(this@transformLatest, value)
            }
            .collectLatest(MeetHistoryLoader(viewModel))
    }
}
