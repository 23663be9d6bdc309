/*
 * Declares uploads that turn a LocalAttachment into a RemoteAttachment at a chosen ImageQuality.
 * An upload is filed either under a manager or under a chat identified by ChatType and id.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.etc.ImageQuality
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.LocalAttachment
import io.channel.desk.android.domain.model.RemoteAttachment

interface AttachmentDataSource {
    /**
     * Progress arrives as Int values through a suspending callback.
     */
    suspend fun uploadManagerAttachment(
        channelId: String,
        managerId: String,
        localAttachment: LocalAttachment,
        imageQuality: ImageQuality,
        onProgress: suspend (Int) -> Unit
    ): RemoteAttachment

    suspend fun uploadChatAttachment(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        localAttachment: LocalAttachment,
        imageQuality: ImageQuality,
        onProgress: suspend (Int) -> Unit
    ): RemoteAttachment

    /**
     * Takes the same parameters as uploadChatAttachment, except that it has no onProgress
     * callback.
     */
    suspend fun uploadChatAttachmentWithoutProgress(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        localAttachment: LocalAttachment,
        imageQuality: ImageQuality
    ): RemoteAttachment
}
