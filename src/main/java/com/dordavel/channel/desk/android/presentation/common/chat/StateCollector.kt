/*
 * Collects each emitted ChatSession2 by passing only its metadata to the view model's refreshChat.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import app.chat.state.ChatMetadata
import kotlinx.coroutines.flow.FlowCollector

class StateCollector constructor(
  private val viewModel: ChatViewModel<*, *, *>
) : FlowCollector<ChatViewModel<*, *, *>.ChatPage> {

  override suspend fun emit(value: ChatViewModel<*, *, *>.ChatPage) {
    (viewModel as ChatViewModel<ChatMetadata, *, *>).refreshChat(value.metadata)
  }

}
