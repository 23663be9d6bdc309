package usecase.media

import repository.AttachmentRepository

/**
 * Keeps an attachment repository privately and declares no members.
 */
class AttachmentRepositoryHolder(
    private val attachmentRepository2: AttachmentRepository
)
