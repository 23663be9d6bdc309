/*
 * Converts recent chats between RecentChat and RecentChatEntity, building the entity key on the
 * way in.
 */
package app.entity

import quadedex.serialNameOrNull
import io.channel.desk.android.domain.model.local.RecentChat

/**
 * The entity id is dropped here because RecentChat is built without it.
 */
fun RecentChatEntity.toRecentChat(): RecentChat = RecentChat(
    channelId = this.channelId,
    chatType = this.chatType,
    chatId = this.chatId,
    name = this.name,
    managerIds = this.managerIds,
    icon = this.icon,
    scope = this.scope,
    updatedAt = this.updatedAt
)

/**
 * For chat id 42 whose type has no serial name, the key is "_Unknown-42", so each type and chat id
 * pair gets exactly one key.
 */
fun RecentChat.toRecentChatEntity(): RecentChatEntity = RecentChatEntity(
    channelId = channelId,
    chatType = chatType,
    chatId = chatId,
    name = name,
    managerIds = managerIds,
    icon = icon,
    scope = scope,
    updatedAt = updatedAt,
    // Key is the chat type's serial name joined with the chat id
    id = (chatType.serialNameOrNull() ?: "_Unknown") + "-" + chatId
)
