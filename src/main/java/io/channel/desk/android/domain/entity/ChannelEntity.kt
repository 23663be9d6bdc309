/*
 * Supplies the channel id that ChannelChatEntity compares when matching chats.
 */
package io.channel.desk.android.domain.entity

interface ChannelEntity {
  val channelId: String
}
