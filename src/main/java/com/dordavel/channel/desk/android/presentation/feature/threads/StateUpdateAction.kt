/*
 * Sends each message update through the producer wrapper as an UpdateMessages action, suspending
 * until send returns.
 */
package com.dordavel.channel.desk.android.presentation.feature.threads

import app.channel.action.ChatAction2
import app.extensions.ProducerScopeWrapper
import app.keys.MessageItemsBundle
import app.thread.ThreadsScreenStatePrototype

class StateUpdateAction(
  private val wrapper: ProducerScopeWrapper<ChatAction2, ThreadsScreenStatePrototype>
) {
  suspend operator fun invoke(bundle: MessageItemsBundle) {
    wrapper.send(ChatAction2.UpdateMessages(bundle))
  }
}
