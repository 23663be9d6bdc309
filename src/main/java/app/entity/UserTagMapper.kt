/*
 * Converts user tags between the entity and the domain model, copying the name, key, channel,
 * description, color variant and update time by name. Both directions hold the same six fields, so
 * a round trip loses nothing.
 */
package app.entity

import io.channel.desk.android.domain.model.UserTag

internal fun UserTagEntity.toUserTag(): UserTag {
    return UserTag(
        name = name,
        key = key,
        channelId = channelId,
        description = description,
        colorVariant = colorVariant,
        updatedAt = updatedAt,
    )
}

internal fun UserTag.toUserTagEntity(): UserTagEntity {
    return UserTagEntity(
        name = name,
        key = key,
        channelId = channelId,
        description = description,
        colorVariant = colorVariant,
        updatedAt = updatedAt
    )
}
