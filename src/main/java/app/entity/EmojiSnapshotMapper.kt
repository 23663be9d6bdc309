/*
 * Converts emoji snapshots between the entity and the domain model, copying each field by name, so
 * a round trip keeps every value. A field added to one type must be added in both functions.
 */
package app.entity

import io.channel.desk.android.domain.model.local.EmojiSnapshot

internal fun EmojiSnapshotEntity.toEmojiSnapshot(): EmojiSnapshot {
    return EmojiSnapshot(
        id = id,
        name = name,
        lastUpdated = lastUpdated,
        useCount = useCount
    )
}

internal fun EmojiSnapshot.toEmojiSnapshotEntity(): EmojiSnapshotEntity {
    return EmojiSnapshotEntity(
        id = id,
        name = name,
        lastUpdated = lastUpdated,
        useCount = useCount
    )
}
