/*
 * Forwards each chat from highlightEvents into the producer. collectLatest cancels a send still
 * waiting when a newer chat arrives.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import io.channel.desk.android.domain.entity.Chat
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ChatViewModel<*, *, *>.chatCollectJob(producer: ProducerScope<Chat>) =
  highlightEvents.collectLatest { chat ->
    producer.chatEmitter(chat)
  }
