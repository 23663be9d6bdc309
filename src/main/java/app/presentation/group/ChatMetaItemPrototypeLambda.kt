/*
 * Filters chat meta bundles down to the one item for a single chat page and pairs that item with
 * the page.
 */
package app.presentation.group

import app.chat4.ChatMetaItemsBundle
import app.chat4.ChatProfileItem
import app.group.ChatKey
import app.group.GroupBundle
import com.dordavel.channel.desk.android.presentation.common.chat.ChatViewModel
import io.channel.desk.android.domain.model.Group
import kotlinx.coroutines.flow.FlowCollector

class ChatMetaItemPrototypeLambda(
    private val page: ChatViewModel<ChatKey, Group, GroupBundle>.ChatPage,
    private val collector: FlowCollector<Pair<ChatProfileItem, ChatViewModel<ChatKey, Group, GroupBundle>.ChatPage>>,
) {
    suspend operator fun invoke(bundle: ChatMetaItemsBundle) {
        // The lookup key is the page's (chatType, chatId) pair, and a bundle with no entry for
        // that key emits nothing.
        bundle.items[page.metadata.chatType to page.metadata.chatId]?.let { item ->
            collector.emit(item to page)
        }
    }
}
