/*
 * Maps a direct chat between its stored entity and the domain DirectChat, renaming chatId to id
 * one way and back the other, with all other fields copied unchanged.
 */
package app.entity

import io.channel.desk.android.domain.model.DirectChat

fun DirectChatEntity.toDirectChat(): DirectChat {
    return DirectChat(
        id = chatId,
        channelId = channelId,
        updatedAt = updatedAt,
        createdAt = createdAt,
        description = description,
        managerIds = managerIds,
        liveMeetId = liveMeetId
    )
}

fun DirectChat.toDirectChatEntity(): DirectChatEntity {
    return DirectChatEntity(
        chatId = id,
        channelId = channelId,
        updatedAt = updatedAt,
        createdAt = createdAt,
        description = description,
        managerIds = managerIds,
        liveMeetId = liveMeetId
    )
}
