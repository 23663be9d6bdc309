/*
 * Cancels an attachment upload in two steps: the attachment is deleted from the attachment
 * repository, then the attachment with that id is cleared from the chat's input snapshot.
 */
package usecase.media

import repository.AttachmentRepository
import repository.MobiusSnapshotRepository

class CancelAttachmentUploadingUseCase(
    private val mobiusInputSnapshotRepository: MobiusSnapshotRepository,
    private val attachmentRepository2: AttachmentRepository
) {
    /**
     * Cancel uploading attachment and clear it from the input snapshot.
     *
     * @param chatId targeted chat id
     * @param id selected attachment's id
     */
    suspend fun cancelUploading(chatId: String, id: String) {
        attachmentRepository2.deleteAttachment(id)
        // A null replacement is what clears this attachment from the snapshot kept for chatId.
        mobiusInputSnapshotRepository.replaceAttachmentInSnapshot(chatId, id, null)
    }
}
