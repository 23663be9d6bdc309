/*
 * Declares Mobius snapshot storage by id: input snapshots are saved per kind, custom, text, email
 * or command, status snapshots are saved separately, and a whole snapshot is read back by id.
 */
package app.teamchat.repository

import io.channel.desk.android.domain.model.mobius.MobiusInputSnapshot
import io.channel.desk.android.domain.model.mobius.MobiusSnapshot
import io.channel.desk.android.domain.model.mobius.MobiusStatusSnapshot

interface MobiusSnapshotRepository {
    /**
     * Removal works at three levels, the whole snapshot, only its input, or only its status, with
     * removeMobiusSnapshots taking no id and resetMobiusSnapshot as a separate per-id call.
     */
    suspend fun removeMobiusSnapshot(id: String)

    suspend fun removeInputSnapshot(id: String)

    /**
     * The return type is non-null, unlike most single-record reads in these repositories.
     */
    suspend fun getMobiusSnapshot(id: String): MobiusSnapshot

    suspend fun removeStatusSnapshot(id: String)

    suspend fun removeMobiusSnapshots()

    suspend fun resetMobiusSnapshot(id: String)

    suspend fun saveCustomInputSnapshot(snapshot: MobiusInputSnapshot.Custom)

    suspend fun saveTextInputSnapshot(snapshot: MobiusInputSnapshot.Text)

    suspend fun saveStatusSnapshot(snapshot: MobiusStatusSnapshot)

    suspend fun saveEmailInputSnapshot(snapshot: MobiusInputSnapshot.Email)

    suspend fun saveCommandInputSnapshot(snapshot: MobiusInputSnapshot.Command)
}
