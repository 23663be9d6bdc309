/*
 * Converts chat tags between entity and domain model by copying all five fields in order.
 */
package app.entity

import io.channel.desk.android.domain.model.ChatTag

fun ChatTagEntity.toChatTag(): ChatTag {
    return ChatTag(getId(), getChannelId(), getKey(), getName(), getColorVariant())
}

fun ChatTag.toChatTagEntity(): ChatTagEntity {
    return ChatTagEntity(id, channelId, key, name, colorVariant)
}
