/*
 * Converts a Mobius status snapshot between its Room entity and its domain model, passing id and
 * both flags straight across. A property added to either class must be added to both functions.
 */
package app.entity

import io.channel.desk.android.domain.model.mobius.MobiusStatusSnapshot

internal fun MobiusStatusSnapshotEntity.toMobiusStatusSnapshot(): MobiusStatusSnapshot {
    return MobiusStatusSnapshot(
        id = id,
        isLatestPrivate = isLatestPrivate,
        isLatestCommand = isLatestCommand,
    )
}

internal fun MobiusStatusSnapshot.toMobiusStatusSnapshotEntity(): MobiusStatusSnapshotEntity {
    return MobiusStatusSnapshotEntity(
        id = id,
        isLatestPrivate = isLatestPrivate,
        isLatestCommand = isLatestCommand,
    )
}
