/*
 * Streams one chat page's profile items by collecting chat state for the page's group and passing
 * each bundle through ChatMetaItemPrototypeLambda, which keeps only that page's item.
 */
package app.presentation.group

import app.chat4.ChatProfileItem
import app.group.ChatKey
import app.group.GroupBundle
import com.dordavel.channel.desk.android.presentation.common.chat.ChatViewModel
import io.channel.desk.android.domain.model.Group
import kotlinx.coroutines.flow.FlowCollector

class ChatMetaItemPrototypeFlow(
    private val viewModel: GroupViewModel,
    private val page: ChatViewModel<ChatKey, Group, GroupBundle>.ChatPage,
) {
    suspend operator fun invoke(collector: FlowCollector<Pair<ChatProfileItem, ChatViewModel<ChatKey, Group, GroupBundle>.ChatPage>>) {
        // Only the page's own group is passed as a profile, and the bound invoke reference serves
        // as the bundle callback.
        viewModel.collectChatState(
            initChats = listOf(page.chatBundle.group),
            channelId = page.metadata.channelId,
            myManagerId = page.metadata.myManagerId,
            onCollect = ChatMetaItemPrototypeLambda(
                page = page,
                collector = collector,
            )::invoke,
        )
    }
}
