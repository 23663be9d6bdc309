/*
 * Declares Mobius snapshot storage by id, which the local data source implements: input snapshots
 * are saved and deleted per kind, custom, text, email or command, status snapshots are saved
 * separately, and a whole snapshot is read back by id.
 */
package app.teamchat.repository

import io.channel.desk.android.domain.model.mobius.MobiusInputSnapshot
import io.channel.desk.android.domain.model.mobius.MobiusSnapshot
import io.channel.desk.android.domain.model.mobius.MobiusStatusSnapshot

interface MobiusSnapshotRepository {
    /**
     * Each input kind is deleted by id on its own, since saving one kind of draft removes the
     * others: deleteMobiusSnapshot the custom input, removeMobiusSnapshot the command,
     * refreshMobiusSnapshot the text and deleteMobiusSnapshotsById the email. clearMobiusSnapshots
     * empties every table, statuses included.
     */
    suspend fun deleteMobiusSnapshot(id: String)

    suspend fun removeMobiusSnapshot(id: String)

    /**
     * Null when no status snapshot has this id.
     */
    suspend fun getSnapshot(id: String): MobiusSnapshot?

    suspend fun refreshMobiusSnapshot(id: String)

    suspend fun clearMobiusSnapshots()

    suspend fun deleteMobiusSnapshotsById(id: String)

    suspend fun saveCustomInputSnapshot(snapshot: MobiusInputSnapshot.Custom)

    suspend fun saveTextInputSnapshot(snapshot: MobiusInputSnapshot.Text)

    suspend fun saveStatusSnapshot(snapshot: MobiusStatusSnapshot)

    suspend fun saveEmailInputSnapshot(snapshot: MobiusInputSnapshot.Email)

    suspend fun saveCommandInputSnapshot(snapshot: MobiusInputSnapshot.Command)
}
