/*
 * Maps a stored snapshot to its domain model part by part.
 */
package app.entity

import io.channel.desk.android.domain.model.mobius.MobiusSnapshot

internal fun MobiusSnapshotEntity.toMobiusSnapshot(): MobiusSnapshot {
    // Absent custom or email parts stay null, and list entries keep their order.
    return MobiusSnapshot(
        status.toMobiusStatusSnapshot(),
        texts.map { it.toText() },
        commands.map { it.toCommand() },
        custom?.toCustom(),
        email?.toEmail()
    )
}
