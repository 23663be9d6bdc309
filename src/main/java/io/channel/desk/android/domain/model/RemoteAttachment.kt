/*
 * Models an attachment already stored remotely and decoded by a custom deserializer. It exposes a
 * display size corrected for image orientation, along with simple file-kind and privacy checks.
 * Its state is always Sendable.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.entity.Entity
import io.channel.desk.android.domain.entity.MediaEntity
import io.channel.desk.android.domain.enumerate.AttachmentState
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.serialization.serializer.RemoteAttachmentDeserializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialized width and height keys land in originWidth and originHeight, which stay unrotated;
 * callers read the rotation-aware width and height instead.
 */
@Serializable(RemoteAttachmentDeserializer::class)
data class RemoteAttachment(
    override var id: String,
    var channelId: String?,
    val chatType: ChatType?,
    var chatId: String?,
    override var type: FileType = FileType.File,
    override var name: String?,
    override var size: Long?,
    var contentType: String?,
    var duration: Double?,
    @SerialName(value = "width") var originWidth: Int?,
    @SerialName(value = "height") var originHeight: Int?,
    var orientation: Int?,
    var previewKey: String?,
    override var bucket: String?,
    override var key: String?,
    var originPayload: AnyMap?,
    val sharedDomain: String?
) : Entity, Attachment, MediaEntity {
    /**
     * Holds the same serialized fields except originPayload, and allows a null type, unlike the
     * main class, which defaults to File.
     */
    @Serializable
    data class Surrogate(
        val id: String,
        val channelId: String?,
        val chatType: ChatType?,
        val chatId: String?,
        val type: FileType?,
        val name: String?,
        val size: Long?,
        val contentType: String?,
        val duration: Double?,
        @SerialName(value = "width") val originWidth: Int?,
        @SerialName(value = "height") val originHeight: Int?,
        val orientation: Int?,
        val previewKey: String?,
        val bucket: String?,
        val key: String?,
        val sharedDomain: String?
    )

    /**
     * For orientation 6, a stored 4000x3000 image reports width 3000 and height 4000.
     */
    override val width: Int? get() {
        if (isRotated()) {
            return originHeight
        }
        return originWidth
    }

    override val height: Int? get() {
        if (isRotated()) {
            return originWidth
        }
        return originHeight
    }

    override val state: AttachmentState
        get() = AttachmentState.Sendable

    // EXIF orientations 5..8 swap width and height
    private fun isRotated(): Boolean {
        // A null orientation or any value outside 5..8 counts as not rotated.
        return listOf(5, 6, 7, 8).contains(orientation)
    }

    /**
     * "Photo.JPG" gives "jpg"; a name without a dot gives an empty string; a null name gives null.
     */
    val extension: String?
        get() = name?.substringAfterLast(".", "")?.lowercase()

    val isVideo: Boolean
        get() = type == FileType.Video
    val isImage: Boolean
        get() = type == FileType.Image
    /**
     * Needs a channel plus either a chat or a shared domain; chatType is not consulted.
     */
    val isPrivateFile: Boolean
        get() = channelId != null && (
            chatId != null || sharedDomain != null
        )
}
