/*
 * Identifies a chat by channel id, chat type and chat id together; both is overloads compare all
 * three, and Instance is a plain data holder for the triple.
 */
package io.channel.desk.android.domain.entity

import io.channel.desk.android.domain.enumerate.ChatType

interface ChannelChatEntity : ChannelEntity, ChatEntity {
  fun `is`(entity: ChannelChatEntity): Boolean = channelId == entity.channelId && chatType == entity.chatType && chatId == entity.chatId

  /**
   * Passing a null channelId or chatId never matches, because the stored ids are non-null.
   */
  fun `is`(channelId: String?, chatType: ChatType, chatId: String?): Boolean = this.channelId == channelId && this.chatType == chatType && this.chatId == chatId

  data class Instance(
    override val channelId: String,
    override val chatType: ChatType,
    override val chatId: String,
  ) : ChannelChatEntity
}
