/*
 * Collects ChatAction2 values and puts each one into the held Compose state.
 */
package directchat

import androidx.compose.runtime.MutableState
import app.chat.action.ChatAction2
import kotlinx.coroutines.flow.FlowCollector

class ChannelStateCollector internal constructor(
    private val state: MutableState<ChatAction2>
) : FlowCollector<ChatAction2> {
    private fun handleChannelState(action: ChatAction2) {
        // Every action is passed on, with no handled-event check like the one in the Event2
        // collectors.
        state.value = action
    }

    override suspend fun emit(value: ChatAction2) {
        handleChannelState(value)
    }
}
