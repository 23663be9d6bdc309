/*
 * Serializable index entry linking a message to a person and chat for one reason, with a derived
 * key and activity flag.
 */
package com.dordavel.channel.desk.android.model.api

import app.extensions.isOneOf
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.PersonType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IndexedMessage(
  val channelId: String,
  val messageId: String,
  val type: Type = Type.Unknown,
  val indexedAt: Long,
  val updatedAt: Long? = null,
  var chatType: ChatType,
  val chatId: String,
  val personId: String,
  val personType: PersonType,
) {
  /**
   * One entry per message, reason and person; type renders by enum name, e.g. Reacted, not its
   * serial name.
   */
  val key: String
    get() = "$messageId-$type-$personId-$personType"

  @Serializable
  enum class Type {
    @SerialName("mentioned")
    Mentioned,

    @SerialName("teamMentioned")
    TeamMentioned,

    @SerialName("reacted")
    Reacted,

    @SerialName("saved")
    Saved,

    /**
     * Used when the payload omits type.
     */
    Unknown,
  }

  /**
   * Saved and Unknown are excluded.
   */
  val isActivities: Boolean
    get() {
      return type.isOneOf(
        Type.Mentioned,
        Type.TeamMentioned,
        Type.Reacted,
      )
    }
}
