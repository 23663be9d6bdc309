/*
 * Converts UserSchemaWatch between its stored row and domain model in both directions. Both
 * functions copy id, channelId, key, rank and both flags by name, with no renaming or default
 * values.
 */
package app.entity

import io.channel.desk.android.domain.model.UserSchemaWatch

fun UserSchemaWatchEntity.toUserSchemaWatch(): UserSchemaWatch {
    return UserSchemaWatch(
        id = id,
        channelId = channelId,
        key = key,
        rank = rank,
        profileWatch = profileWatch,
        masking = masking
    )
}

fun UserSchemaWatch.toUserSchemaWatchEntity(): UserSchemaWatchEntity {
    return UserSchemaWatchEntity(
        id = id,
        channelId = channelId,
        key = key,
        rank = rank,
        profileWatch = profileWatch,
        masking = masking
    )
}
