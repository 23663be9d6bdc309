package media

import android.net.Uri
import io.channel.desk.android.domain.model.FileType

/**
 * Represents a media item.
 */
data class MediaItem(
    /**
     * The id of the media item.
     */
    val id: Long,

    /**
     * The uri of the media item.
     */
    val uri: Uri,

    /**
     * The display name of the media item.
     */
    val name: String?,

    /**
     * The size of the media item.
     */
    val size: Long,

    /**
     * The duration of the media item.
     */
    val duration: Long,

    /**
     * The file type of the media item.
     */
    val type: FileType
)
