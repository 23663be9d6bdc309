/*
 * Describes a chat by combining the entity, chat identity and participant contracts; isLiveMeeting
 * is true exactly when liveMeetId is set.
 */
package io.channel.desk.android.domain.entity

interface Chat : Entity, ChannelChatEntity, ParticipantsEntity {
  val description: String?
  val updatedAt: Long?
  val isLiveMeeting: Boolean
    get() = liveMeetId != null
  val liveMeetId: String?
  override val managerIds: List<String>?
  fun isMember(managerId: String?) = managerId != null && managerIds?.contains(managerId) == true

  /**
   * Compares the same three ids as ChannelChatEntity.is and ignores every other field.
   */
  fun isSameIdentityOf(other: Chat): Boolean =
    channelId == other.channelId && chatId == other.chatId && chatType == other.chatType
}
