/*
 * Passes snapshot reads, saves and deletions for an id straight to a MobiusSnapshotRepository,
 * keeping no state of its own. Only replaceAttachmentInSnapshot has logic. It reads the stored snapshot,
 * searches its text inputs and then its email input for an attachment id, and writes back only the
 * one input it changed.
 */
package repository

import io.channel.desk.android.domain.model.Attachment
import io.channel.desk.android.domain.model.mobius.MobiusInputSnapshot
import io.channel.desk.android.domain.model.mobius.MobiusSnapshot
import io.channel.desk.android.domain.model.mobius.MobiusStatusSnapshot
import app.teamchat.repository.MobiusSnapshotRepository

internal class MobiusInputSnapshotRepositoryImpl(
    private val dataSource: MobiusSnapshotRepository,
) : repository.MobiusSnapshotRepository {
    /**
     * Each one-line method forwards to the data source call on its right, and that call's name
     * often differs from the method's own: clearSnapshot deletes the custom input, resetSnapshot
     * the command, removeSnapshot the text and submitSnapshot the email.
     */
    override suspend fun clearSnapshot(id: String) = dataSource.deleteMobiusSnapshot(id)

    override suspend fun resetSnapshot(id: String) = dataSource.removeMobiusSnapshot(id)

    override suspend fun getSnapshot(id: String): MobiusSnapshot? = dataSource.getSnapshot(id)

    override suspend fun removeSnapshot(id: String) = dataSource.refreshMobiusSnapshot(id)

    override suspend fun clearAllSnapshots() = dataSource.clearMobiusSnapshots()

    override suspend fun submitSnapshot(id: String) = dataSource.deleteMobiusSnapshotsById(id)

    override suspend fun saveCustomInput(snapshot: MobiusInputSnapshot.Custom) = dataSource.saveCustomInputSnapshot(snapshot)

    override suspend fun saveTextInput(snapshot: MobiusInputSnapshot.Text) = dataSource.saveTextInputSnapshot(snapshot)

    override suspend fun saveStatusSnapshot(snapshot: MobiusStatusSnapshot) = dataSource.saveStatusSnapshot(snapshot)

    override suspend fun saveEmailInput(snapshot: MobiusInputSnapshot.Email) = dataSource.saveEmailInputSnapshot(snapshot)

    override suspend fun saveCommandInput(snapshot: MobiusInputSnapshot.Command) = dataSource.saveCommandInputSnapshot(snapshot)

    // Replaces the attachment in the first text snapshot that holds it; only if none does, in the email snapshot.
    override suspend fun replaceAttachmentInSnapshot(
        snapshotKey: String,
        targetAttachmentId: String,
        replaceAttachment: Attachment?
    ) {
        // An unknown key makes the method a no-op, and nothing is saved.
        val snapshot = dataSource.getSnapshot(snapshotKey) ?: return

        for (textSnapshot in snapshot.texts) {
            // Reset for each text input, so a match in one input does not carry into the next.
            var replaced = false
            // Every attachment in this input that matches the id is replaced, not just the first.
            // With target a, the list [a, b, a] becomes [r, b, r].
            val newAttachments = textSnapshot.attachments.mapNotNull { attachment ->
                if (attachment.id == targetAttachmentId) {
                    replaced = true
                    replaceAttachment
                } else {
                    attachment
                }
            }

            if (replaced) {
                val updated = textSnapshot.copy(attachments = newAttachments)
                // Only the changed text input is saved. The return keeps later text inputs and the
                // email from being searched or written.
                dataSource.saveTextInputSnapshot(updated)
                return
            }
        }

        // Reached only when no text input held the id. A null email ends the method with nothing
        // saved.
        snapshot.email?.let { email ->
            var replaced = false
            val newAttachments = email.attachments.mapNotNull { attachment ->
                if (attachment.id == targetAttachmentId) {
                    replaced = true
                    replaceAttachment
                } else {
                    attachment
                }
            }

            // If the email lacks the id too, nothing is written.
            if (replaced) {
                val updated = email.copy(attachments = newAttachments)
                dataSource.saveEmailInputSnapshot(updated)
            }
        }
    }

}
