/*
 * Sends one repository-observed chat into the producer's channel, suspending until it is accepted.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import io.channel.desk.android.domain.entity.Chat
import kotlinx.coroutines.channels.ProducerScope

internal suspend fun ProducerScope<Chat>.chatMessageCollector(chat: Chat) {
  send(chat)
}
