/*
 * Reports whether a chat has attachments, asking the attachment repository directly without
 * suspending.
 */
package usecase.media

import repository.AttachmentRepository

class HasAttachmentUseCase(
    private val attachmentRepository2: AttachmentRepository
) {
    /**
     * Check for any attachment existence in the chat
     */
    fun hasAttachment(chatId: String): Boolean {
        return attachmentRepository2.hasAttachments(chatId)
    }
}
