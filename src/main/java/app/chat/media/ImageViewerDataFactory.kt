/*
 * Makes the image viewer's data from uploaded files that belong to no message: each file becomes
 * one item, keyed by the file's id, that holds that file's single image at its download URL.
 */
package app.chat.media

import com.dordavel.channel.desk.android.model.api.remoteAttachmentUrl
import io.channel.desk.android.domain.model.RemoteAttachment

class ImageViewerDataFactory {
    fun fromFiles(files: List<RemoteAttachment>): ImageViewerData {
        return ImageViewerData(
            items = files.map { file ->
                ImageViewerItem(
                    messageId = file.id,
                    images = listOf(ImageInfo(file.id, file.remoteAttachmentUrl, file.name, file.size ?: 0L)),
                )
            },
        )
    }

    companion object {
        val instance = ImageViewerDataFactory()
    }
}
