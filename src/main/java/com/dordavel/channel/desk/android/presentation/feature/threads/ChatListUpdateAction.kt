/*
 * Sends each chat list bundle through the producer wrapper as an UpdateChats action, suspending
 * until send returns.
 */
package com.dordavel.channel.desk.android.presentation.feature.threads

import app.channel.action.ChatAction2
import app.chat4.ChatMetaItemsBundle
import app.extensions.ProducerScopeWrapper
import app.thread.ThreadsScreenStatePrototype

class ChatListUpdateAction(
  private val wrapper: ProducerScopeWrapper<ChatAction2, ThreadsScreenStatePrototype>
) {
  suspend operator fun invoke(bundle: ChatMetaItemsBundle) {
    wrapper.send(ChatAction2.UpdateChats(bundle))
  }
}
