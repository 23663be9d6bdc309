/*
 * Emits the user repository's avatar URL stream for a page into the collector. The call is given
 * the page metadata, the bundle's user chat item and app messenger, and a live channel stream
 * observed by the metadata's channel id.
 */
package app.userchat2

import com.dordavel.channel.desk.android.presentation.common.chat.ChatViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class UserChatFlatMapLatestMessenger(
    private val viewModel: UserChatViewModel,
) {
    suspend fun invoke(
        collector: FlowCollector<Any?>,
        page: ChatViewModel<*, *, *>.ChatPage,
    ) {
        val chatBundle = page.chatBundle
        val flow =
            viewModel.userRepository.getAvatarUrl(
                page.metadata,
                chatBundle.userChatItem,
                chatBundle.appMessenger,
                viewModel.channelRepository.observeChannel(page.metadata.channelId),
            )
        collector.emitAll(flow)
    }
}
