/*
 * Sends a batch of local attachments for one chat input, forwarding the channel, chat type, chat
 * id, optional root message id and the list to the attachment repository.
 */
package usecase.media

import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.LocalAttachment
import repository.AttachmentRepository

class UploadAttachmentsUseCase(
    private val attachmentRepository2: AttachmentRepository
) {
    /**
     * Upload attachments.
     *
     * @param attachments attachments which will be uploaded
     */
    suspend fun uploadAttachments(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String?,
        attachments: List<LocalAttachment>
    ) {
        // Named arguments guard against swapping the three String ids, and a null rootMessageId is
        // passed on unchanged.
        attachmentRepository2.sendAttachments(
            channelId = channelId,
            chatType = chatType,
            chatId = chatId,
            rootMessageId = rootMessageId,
            localAttachments = attachments
        )
    }
}
