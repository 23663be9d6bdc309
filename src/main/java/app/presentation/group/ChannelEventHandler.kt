/*
 * Handles a team-meet start request from chat. Once the notice state flow emits again, it either
 * opens the active meet or starts a new meet in the requested mode.
 */
package app.presentation.group

import app.chat.action.ChatAction2
import app.userchat3.MeetActionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import androidx.compose.runtime.State

class ChannelEventHandler(
    private val chatAction: ChatAction2,
    private val viewModel: GroupViewModel,
    private val meetState: State<MeetActionState>
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Any other chat action returns at once, without waiting on the flow.
        if (chatAction !is ChatAction2.StartPelroNia) {
            return
        }
        // Wait for the next emission after the current one before acting.
        viewModel.meetActionState.drop(1).first()
        // Member info is read after the wait, so it reflects the newer state. If an active meet is
        // shown but has no ID, nothing is opened or started.
        if (meetState.value.showActiveMeet) {
            val meetId = meetState.value.meetId
            if (meetId != null) {
                viewModel.startJoinMeet(meetId, null, null)
                return
            }
            return
        }
        viewModel.startPelroNia(chatAction.meetMode)
    }
}
