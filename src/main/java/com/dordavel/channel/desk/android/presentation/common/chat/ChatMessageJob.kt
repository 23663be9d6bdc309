/*
 * Observes the chat identified by the metadata's channel id, chat type and chat id, and pushes
 * each update into the producer. A newer update cancels a send still waiting.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import app.chat.state.ChatMetadata
import io.channel.desk.android.domain.entity.Chat
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest

suspend fun ChatViewModel<*, *, *>.chatMessageJob(
  metadata: ChatMetadata,
  producer: ProducerScope<Chat>
) = chatDelegate.getHandleChatUpdateUseCase.observeChat(metadata.channelId, metadata.chatType, metadata.chatId)
  .collectLatest { chat ->
    producer.chatMessageCollector(chat)
  }
