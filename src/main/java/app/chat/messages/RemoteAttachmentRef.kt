/*
 * Wraps a RemoteAttachment as an Attachment whose url is always derived from the wrapped file. The
 * create method chooses the concrete kind: an image or a video when both dimensions are positive,
 * and a plain AttachmentFile otherwise.
 */
package app.chat.messages

import com.dordavel.channel.desk.android.model.api.remoteAttachmentUrl
import app.extensions.orDefault
import io.channel.desk.android.domain.model.Attachment
import io.channel.desk.android.domain.model.RemoteAttachment

    interface RemoteAttachmentRef : Attachment {

        val file: RemoteAttachment

        val url: String
            get() = file.remoteAttachmentUrl

        companion object {

            fun create(file: RemoteAttachment): RemoteAttachmentRef {
                val width = file.width
                val height = file.height

                // Initial check if we should even consider something to be a video or image file
                if (width == null || height == null || width <= 0 || height <= 0) {
                    // A file flagged as an image or video but with a null or zero dimension, such
                    // as width 0, still ends up here as a plain attachment.
                    return AttachmentFile(file)
                }

                return when {
                    file.isImage -> ImageFile(file, width, height)
                    // A missing duration is replaced through orDefault(0.0).
                    file.isVideo -> VideoFile(
                        file,
                        width,
                        height,
                        duration = file.duration.orDefault(0.0)
                    )
                    else -> AttachmentFile(file)
                }
            }
        }
    }
