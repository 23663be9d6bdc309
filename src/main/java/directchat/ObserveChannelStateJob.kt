/*
 * Suspends while collecting copyLinkEventFlow, handing every action to setPendingChat with the
 * given state.
 */
package directchat

import androidx.compose.runtime.MutableState
import app.chat.action.ChatAction2

suspend fun DirectChatViewModel.observeChannelState(state: MutableState<ChatAction2>) {
    copyLinkEventFlow.collect(ChannelStateCollector(state))
}
