/*
 * Connects the view model's message updates for one channel to the reducer: setMessages gets the
 * channel id, the initial messages and a callback that turns each update into an UpdateMessages
 * action.
 */
package com.dordavel.channel.desk.android.presentation.feature.threads

import app.channel.action.ChatAction2
import app.extensions.ProducerScopeWrapper
import app.message.MessagesBundle
import app.thread.ThreadsMetadata
import app.thread.ThreadsScreenStatePrototype
import kotlinx.coroutines.CoroutineScope

/** Feeds message updates of the channel into the state reducer. */
class StateUpdateLoop(
  private val viewModel: ThreadsViewModel,
  private val metadata: ThreadsMetadata,
  private val messages: MessagesBundle,
  private val wrapper: ProducerScopeWrapper<ChatAction2, ThreadsScreenStatePrototype>
) {
  suspend operator fun CoroutineScope.invoke() {
    viewModel.setMessages(
      channelId = metadata.channelId,
      bundle = messages,
      onCollect = StateUpdateAction(wrapper)::invoke
    )
  }
}
