/*
 * Supplies the chat type and chat id, which identify a chat when paired with a channel id.
 */
package io.channel.desk.android.domain.entity

import io.channel.desk.android.domain.enumerate.ChatType

interface ChatEntity {
  val chatType: ChatType
  val chatId: String
}
