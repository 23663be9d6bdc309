/*
 * Gathers chat state for the page's user chat and sends each bundle it gets to
 * ChatMetaStateCollector. That function then emits this chat's meta item.
 */
package app.userchat2

import app.chat.state4.SolroVio
import app.chat.state4.UserChatMetadata
import app.chat4.ChatProfileItem
import com.dordavel.channel.desk.android.presentation.common.chat.ChatViewModel
import io.channel.desk.android.domain.model.UserChat
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集当前 chat 的 meta item 状态，并推送到 [collector]。
 */
suspend fun UserChatViewModel.ChatMetaItemStateCollector(
  page: ChatViewModel<UserChatMetadata, UserChat, SolroVio>.ChatPage,
  collector: FlowCollector<ChatProfileItem?>,
) {
  // Only the page's own userChatItem is passed, scoped by the page's channel and user ids. Each
  // bundle received is forwarded with the same collector and page.
  collectChatState(
    listOf(page.chatBundle.userChatItem),
    page.metadata.channelId,
    page.metadata.userId,
  ) { ChatMetaStateCollector(it, collector, page) }
}
