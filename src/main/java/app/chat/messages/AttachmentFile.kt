/*
 * Wraps a remote attachment that has no size, and hands every Attachment member to file.
 */
package app.chat.messages

import io.channel.desk.android.domain.model.Attachment
import io.channel.desk.android.domain.model.RemoteAttachment

data class AttachmentFile(
    override val file: RemoteAttachment,
) : RemoteAttachmentRef, Attachment by file
