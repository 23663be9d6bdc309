/*
 * Connects the view model's chat state collection to the reducer: it passes the given chats, the
 * channel and manager ids from metadata, and a callback sending each bundle as UpdateChats.
 */
package com.dordavel.channel.desk.android.presentation.feature.threads

import app.channel.action.ChatAction2
import app.extensions.ProducerScopeWrapper
import app.thread.ThreadsMetadata
import app.thread.ThreadsScreenStatePrototype
import io.channel.desk.android.domain.entity.Chat
import kotlinx.coroutines.CoroutineScope

/** Feeds chat list updates into the state reducer. */
class ChatListLoader(
  private val viewModel: ThreadsViewModel,
  private val chats: List<Chat>,
  private val metadata: ThreadsMetadata,
  private val wrapper: ProducerScopeWrapper<ChatAction2, ThreadsScreenStatePrototype>
) {
  suspend operator fun CoroutineScope.invoke() {
    viewModel.collectChatState(
      initChats = chats,
      channelId = metadata.channelId,
      myManagerId = metadata.myManagerId,
      onCollect = ChatListUpdateAction(wrapper)::invoke
    )
  }
}
