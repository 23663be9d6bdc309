/*
 * Manages stored Mobius snapshots keyed by id. It can read, clear, reset, remove or submit one
 * snapshot, or clear them all. Each input kind and the status snapshot is saved through its own
 * typed method.
 */
package repository

import io.channel.desk.android.domain.model.mobius.MobiusInputSnapshot
import io.channel.desk.android.domain.model.mobius.MobiusSnapshot
import io.channel.desk.android.domain.model.mobius.MobiusStatusSnapshot

interface MobiusSnapshotRepository {
    suspend fun clearSnapshot(id: String)
    suspend fun resetSnapshot(id: String)
    suspend fun getSnapshot(id: String): MobiusSnapshot?
    suspend fun removeSnapshot(id: String)
    suspend fun clearAllSnapshots()
    suspend fun submitSnapshot(id: String)
    suspend fun saveCustomInput(snapshot: MobiusInputSnapshot.Custom)
    suspend fun saveTextInput(snapshot: MobiusInputSnapshot.Text)
    suspend fun saveStatusSnapshot(snapshot: MobiusStatusSnapshot)
    suspend fun saveEmailInput(snapshot: MobiusInputSnapshot.Email)
    suspend fun saveCommandInput(snapshot: MobiusInputSnapshot.Command)
    /**
     * Finds the snapshot by snapshotKey and the attachment by targetAttachmentId, then puts
     * replaceAttachment in its place.
     */
    suspend fun replaceAttachmentInSnapshot(
        snapshotKey: String,
        targetAttachmentId: String,
        replaceAttachment: io.channel.desk.android.domain.model.Attachment?
    )
}
