/*
 * Declares the attachment contract: a shared stream of upload-state events, uploads, deletes,
 * sends and per-chat queries. Uploads take an optional suspend callback that receives an Int
 * progress value. Sends target a chat identified by channel id, chat type, chat id and root
 * message id.
 */
package repository

import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.LocalAttachment
import io.channel.desk.android.domain.model.RemoteAttachment
import kotlinx.coroutines.flow.SharedFlow

/**
 * Interface for attachment operations with reactive state management.
 */
interface AttachmentRepository {

    // ==================== SHARED STATE ====================

    fun observeAttachmentEvents(): SharedFlow<AttachmentUploadState>

    // ==================== UPLOAD OPERATIONS ====================

    suspend fun uploadAttachment(
        channelId: String,
        managerId: String,
        attachment: LocalAttachment,
        onProgress: (suspend (progress: Int) -> Unit)? = null
    ): RemoteAttachment

    // ==================== DELETE OPERATIONS ====================


    suspend fun deleteAttachment(attachmentId: String)

    // ==================== SEND OPERATIONS ====================

    suspend fun sendAttachments(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String?,
        localAttachments: List<LocalAttachment>
    )

    /**
     * Unlike the batch sendAttachments, which returns nothing, this single-attachment send returns
     * the resulting RemoteAttachment.
     */
    suspend fun sendAttachment(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String?,
        localAttachment: LocalAttachment
    ): RemoteAttachment
    // ==================== QUERY OPERATIONS ====================

    fun hasAttachments(chatId: String): Boolean

    /**
     * Keyed by the same chat id as hasAttachments.
     */
    fun getAttachmentIds(chatId: String): List<String>

    /**
     * Takes no chat id, so its signature is not scoped to a single chat.
     */
    suspend fun clearAttachments()
}
