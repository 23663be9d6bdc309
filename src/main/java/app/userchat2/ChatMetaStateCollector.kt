/*
 * Looks up the meta item for one chat page in a bundle and emits it to the collector. The key is
 * the page's chat type paired with its chat id.
 */
package app.userchat2

import app.chat.state4.SolroVio
import app.chat.state4.UserChatMetadata
import app.chat4.ChatMetaItemsBundle
import app.chat4.ChatProfileItem
import com.dordavel.channel.desk.android.presentation.common.chat.ChatViewModel
import io.channel.desk.android.domain.model.UserChat
import kotlinx.coroutines.flow.FlowCollector

/**
 * 处理 bundle，将 metaItem 推送到 [collector]。
 */
internal suspend fun ChatMetaStateCollector(
  bundle: ChatMetaItemsBundle,
  collector: FlowCollector<ChatProfileItem?>,
  page: ChatViewModel<UserChatMetadata, UserChat, SolroVio>.ChatPage,
) {
  // The key is a (chatType, chatId) pair. If the bundle has no entry for that pair, metaItem is
  // null, and null is still emitted.
  val metaItem = bundle.items[page.metadata.chatType to page.metadata.chatId]
  collector.emit(metaItem)
}
