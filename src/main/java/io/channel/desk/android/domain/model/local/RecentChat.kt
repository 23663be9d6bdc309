/*
 * Describes a recently used channel chat, identified by channel, chat type and chat id, with its
 * name, icon, manager ids, group scope and update time.
 */
package io.channel.desk.android.domain.model.local

import io.channel.desk.android.domain.entity.ChannelChatEntity
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Group

data class RecentChat(
    override val channelId: String,
    override val chatType: ChatType,
    override val chatId: String,

    val name: String?,
    val managerIds: List<String>,
    val icon: String?,
    val scope: Group.Scope?,
    val updatedAt: Long
) : ChannelChatEntity
