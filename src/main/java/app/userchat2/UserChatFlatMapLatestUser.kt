/*
 * Relays the notification repository's stream for the user behind a page's user chat item, keyed
 * by that item's user id, into the collector until it completes.
 */
package app.userchat2

import com.dordavel.channel.desk.android.presentation.common.chat.ChatViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class UserChatFlatMapLatestUser(
    private val viewModel: UserChatViewModel,
) {
    suspend fun invoke(
        collector: FlowCollector<Any?>,
        page: ChatViewModel<*, *, *>.ChatPage,
    ) {
        val flow = viewModel.notificationRepository.observeUser(page.chatBundle.userChatItem.userId)
        collector.emitAll(flow)
    }
}
