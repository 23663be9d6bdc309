/*
 * Pairs a remote attachment with its pixel width and height, forwarding every Attachment member to
 * that attachment.
 */
package app.chat.messages

import io.channel.desk.android.domain.model.Attachment
import io.channel.desk.android.domain.model.RemoteAttachment

data class ImageFile(override val file: RemoteAttachment, override val width: Int, override val height: Int) :
    Dimensions, Attachment by file
