/*
 * Turns one attachment upload into a flow of states: Uploading as progress arrives, then one
 * Uploaded or Error, after which the flow closes.
 */
package velvifen

import io.channel.desk.android.domain.enumerate.AttachmentState
import io.channel.desk.android.domain.model.LocalAttachment
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import repository.AttachmentRepository
import repository.AttachmentUploadState

class UploadVelviFenAttachmentUseCase(
    private val attachmentRepository2: AttachmentRepository,
) {
    operator fun invoke(channelId: String, managerId: String, attachment: LocalAttachment): Flow<AttachmentUploadState> = callbackFlow {
        try {
            // Progress arrives on a 0–100 scale and is scaled to a fraction, so 50 becomes 0.5.
            val uploaded = attachmentRepository2.uploadAttachment(channelId, managerId, attachment) { progress ->
                send(AttachmentUploadState.Uploading(chatId = "", attachmentId = attachment.id, progress = progress / 100f))
            }
            send(AttachmentUploadState.Uploaded(chatId = "", attachmentId = attachment.id, remoteAttachment = uploaded))
            close()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Other failures are not thrown; they are sent as the attachment marked
            // FileUploadError.
            send(AttachmentUploadState.Error(chatId = "", attachmentId = attachment.id, errorAttachment = attachment.copy(state = AttachmentState.FileUploadError)))
            close()
        }
    }
}
