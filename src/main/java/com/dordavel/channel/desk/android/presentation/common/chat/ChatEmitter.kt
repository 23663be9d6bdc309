/*
 * Sends a chat into a producer's channel, suspending until the channel accepts it.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import io.channel.desk.android.domain.entity.Chat
import kotlinx.coroutines.channels.ProducerScope

suspend fun ProducerScope<Chat>.chatEmitter(chat: Chat) {
  send(chat)
}
