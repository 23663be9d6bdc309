/*
 * Sends each message update through the producer wrapper as an UpdateMessages action, suspending
 * until send returns.
 */
package com.dordavel.channel.desk.android.presentation.feature.threads

import app.channel.action.ChatAction2
import app.extensions.ProducerScopeWrapper
import messageupdate.MessagesUpdate
import app.thread.ThreadsScreenStatePrototype

class StateUpdateAction(
  private val wrapper: ProducerScopeWrapper<ChatAction2, ThreadsScreenStatePrototype>
) {
  suspend operator fun invoke(bundle: MessagesUpdate) {
    wrapper.send(ChatAction2.UpdateMessages(bundle))
  }
}
