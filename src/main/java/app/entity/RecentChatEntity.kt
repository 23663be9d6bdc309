/*
 * Describes a recent chat, where id is the key that toRecentChatEntity builds from chatType and
 * chatId.
 */
package app.entity

import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Group

data class RecentChatEntity(
    val id: String,
    val channelId: String,
    val chatType: ChatType,
    val chatId: String,
    val name: String?,
    val managerIds: List<String>,
    val icon: String?,
    val scope: Group.Scope?,
    val updatedAt: Long
)
