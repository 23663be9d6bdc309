/*
 * Exposes the attachment repository's stream of AttachmentUploadState events as returned, with no
 * filtering or mapping.
 */
package usecase.media

import kotlinx.coroutines.flow.SharedFlow
import repository.AttachmentRepository
import repository.AttachmentUploadState

class ObserveAttachmentsUseCase(
    private val attachmentRepository2: AttachmentRepository
) {
    fun observeAttachments(): SharedFlow<AttachmentUploadState> {
        return attachmentRepository2.observeAttachmentEvents()
    }
}
