/*
 * Seeds a producer with the session's current chat, then starts two child jobs that keep feeding
 * it from highlight events and repository updates.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import io.channel.desk.android.domain.entity.Chat
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

internal suspend fun ChatViewModel<*, *, *>.chatStateFlowCollector(session: ChatViewModel<*, *, *>.ChatPage, producer: ProducerScope<Chat>) {
  val metadata = session.metadata
  // This is sent before either job is launched, so the current chat is the first item in the
  // channel.
  producer.send(session.chatBundle.chat)
  producer.launch {
    this@chatStateFlowCollector.chatCollectJob(producer)
  }
  producer.launch {
    this@chatStateFlowCollector.chatMessageJob(metadata, producer)
  }
}
