/*
 * Suspends while collecting chatActions, handing every action to the
 * given state.
 */
package directchat

import androidx.compose.runtime.MutableState
import app.chat.action.ChatAction2

suspend fun DirectChatViewModel.observeChannelState(state: MutableState<ChatAction2>) {
    chatActions.collect(ChannelStateCollector(state))
}
