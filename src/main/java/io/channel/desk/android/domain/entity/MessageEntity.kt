/*
 * Ties a message to its channel and chat and to a root message id.
 */
package io.channel.desk.android.domain.entity

interface MessageEntity : Entity, ChannelChatEntity {
  val rootMessageId: String?
}
