/*
 * Wraps a remote file attachment as a ClipEntity, taking messageId, writer and createdAt from the
 * attachment info and pairing it with an optional deep link to its chat message.
 */
package app.clip.file

import com.dordavel.channel.desk.android.model.api.RemoteAttachmentInfo
import com.dordavel.channel.desk.android.model.api.Writer
import com.dordavel.channel.desk.android.model.deep_link.ChatLink
import com.dordavel.channel.desk.android.model.entity.ClipEntity

data class ChatClipFileItem(
    val info: RemoteAttachmentInfo,
    val chatLink: ChatLink?
) : ClipEntity {
    override val messageId: String?
        get() = info.messageId

    override val writer: Writer?
        get() = info.writer

    override val createdAt: Long?
        get() = info.createdAt
}
