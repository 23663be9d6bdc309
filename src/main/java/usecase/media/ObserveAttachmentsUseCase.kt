/*
 * Exposes the attachment repository's stream of AttachmentUploadState events as returned, with no
 * filtering or mapping.
 */
package usecase.media

import n01.f0_2
import repository.AttachmentRepository
import repository.AttachmentUploadState

class ObserveAttachmentsUseCase(
    private val attachmentRepository2: AttachmentRepository
) {
    fun observeAttachments(): f0_2<AttachmentUploadState> {
        return attachmentRepository2.observeAttachmentEvents()
    }
}
