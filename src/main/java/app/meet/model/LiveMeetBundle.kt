/*
 * Identifies one live meet by meet, channel, manager, chat and meet type, and serves as a
 * ChannelChatEntity through channelId, chatType and chatId. Equality, hashing and text form cover
 * all six fields, like a data class.
 */
package app.meet.model

import io.channel.desk.android.domain.entity.ChannelChatEntity
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.MeetType

class LiveMeetBundle(
  val meetId: String,
  override val channelId: String,
  val managerId: String,
  override val chatType: ChatType,
  override val chatId: String,
  val meetType: MeetType,
) : ChannelChatEntity {
  /**
   * Two bundles are equal only when all six fields match; ChannelMeet equality relies on this.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LiveMeetBundle) return false

    if (meetId != other.meetId) return false
    if (channelId != other.channelId) return false
    if (managerId != other.managerId) return false
    if (chatType != other.chatType) return false
    if (chatId != other.chatId) return false
    if (meetType != other.meetType) return false

    return true
  }

  /**
   * Folds fields in declaration order with multiplier 31, so equal bundles hash equally.
   */
  override fun hashCode(): Int {
    var result = meetId.hashCode()
    result = 31 * result + channelId.hashCode()
    result = 31 * result + managerId.hashCode()
    result = 31 * result + chatType.hashCode()
    result = 31 * result + chatId.hashCode()
    result = 31 * result + meetType.hashCode()
    return result
  }

  override fun toString(): String {
    return "LiveMeetBundle(meetId=$meetId, channelId=$channelId, managerId=$managerId, chatType=$chatType, chatId=$chatId, meetType=$meetType)"
  }

}
