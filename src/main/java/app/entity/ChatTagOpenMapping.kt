/*
 * Maps a chat tag between its Room entity and its domain model in both directions, passing id, key
 * and channelId unchanged.
 */
package app.entity

import io.channel.desk.android.domain.model.ChatTagOpen

internal fun ChatTagOpenEntity.toChatTagOpen(): ChatTagOpen {
    return ChatTagOpen(
        id = id,
        key = key,
        channelId = channelId
    )
}

internal fun ChatTagOpen.toChatTagOpenEntity(): ChatTagOpenEntity {
    return ChatTagOpenEntity(
        id = id,
        key = key,
        channelId = channelId
    )
}
