/*
 * Collects each emitted ChatSession2 by passing only its metadata to the view model's refreshChat.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import kotlinx.coroutines.flow.FlowCollector

class StateCollector constructor(
  private val viewModel: ChatViewModel<*, *, *>
) : FlowCollector<ChatSession2> {

  override suspend fun emit(value: ChatSession2) {
    viewModel.refreshChat(value.metadata)
  }

}
