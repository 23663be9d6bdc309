/*
 * Takes a chat page, observes the view model's channel profile for its user chat item, and relays
 * every emitted value to the collector until that stream ends.
 */
package app.userchat2

import com.dordavel.channel.desk.android.presentation.common.chat.ChatViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class UserChatFlatMapLatestChat(
    private val viewModel: UserChatViewModel,
) {
    suspend fun invoke(
        collector: FlowCollector<Any?>,
        page: ChatViewModel<*, *, *>.ChatPage,
    ) {
        val chatBundle = page.chatBundle
        val flow =
            viewModel.channelProfile.observe(
                chatBundle.userChatItem,
            )
        collector.emitAll(flow)
    }
}
