/*
 * Relays the medium repository's stream for a page's user chat item into the collector, suspending
 * until that stream completes.
 */
package app.userchat2

import com.dordavel.channel.desk.android.presentation.common.chat.ChatViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class UserChatFlatMapLatestRequest(
    private val viewModel: UserChatViewModel,
) {
    suspend fun invoke(
        collector: FlowCollector<Any?>,
        page: ChatViewModel<*, *, *>.ChatPage,
    ) {
        val chatBundle = page.chatBundle
        // The flag passed along is true exactly when the bundle carries a non-null app messenger.
        val flow =
            viewModel.mediumRepository.observeMedium(
                chatBundle.userChatItem,
                chatBundle.appMessenger != null,
            )
        collector.emitAll(flow)
    }
}
