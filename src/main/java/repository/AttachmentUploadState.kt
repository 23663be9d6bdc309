/*
 * Models attachment upload states as a sealed set. Every state carries the chatId it belongs to,
 * so observers can filter by chat. The per-attachment states also carry attachmentId, while
 * Completed carries only the chat.
 */
package repository

import io.channel.desk.android.domain.model.LocalAttachment
import io.channel.desk.android.domain.model.RemoteAttachment

/**
 * Because the interface is sealed, a when over these four states can be exhaustive without an else
 * branch.
 */
sealed interface AttachmentUploadState {
    val chatId: String

    data class Uploading(
        override val chatId: String,
        val attachmentId: String,
        val progress: Float
    ) : AttachmentUploadState

    data class Uploaded(
        override val chatId: String,
        val attachmentId: String, val remoteAttachment: RemoteAttachment
    ) : AttachmentUploadState

    /**
     * Keeps a LocalAttachment, whereas Uploaded carries a RemoteAttachment.
     */
    data class Error(
        override val chatId: String,
        val attachmentId: String,
        val errorAttachment: LocalAttachment
    ) : AttachmentUploadState

    data class Completed(override val chatId: String) : AttachmentUploadState
}
