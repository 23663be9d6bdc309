/*
 * Models a local file attachment. A serializable model keeps its URI as a string. Each new
 * instance gets a random UUID id and starts in the uploading state.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.enumerate.AttachmentState
import kotlinx.serialization.Serializable
import java.util.UUID

@Serializable
data class LocalAttachment(
    public override val id: String = UUID.randomUUID().toString(),
    public override val name: String?,
    public override val size: Long,
    public override val type: FileType,
    val uriString: String,
    public override val state: AttachmentState = AttachmentState.FileUploading,
) : Attachment {
    val uuid: String get() = id
    /**
     * Only image and video types are previewable. Every other FileType yields false.
     */
    val previewable: Boolean
        get() = type == FileType.Image || type == FileType.Video
}
