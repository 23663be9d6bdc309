/*
 * Builds one album entry from a chat message. The entry keeps only the message's image files,
 * along with the author profile, marketing, creation time and chat id. from returns null when the
 * message has no file list or no image among its files, so every item it creates holds at least
 * one image.
 */
package io.channel.plugin.android.activity.photo_album.model

import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.Marketing
import com.dordavel.channel.plugin.android.model.rest.Message

import io.channel.desk.android.domain.entity.ProfileEntity
import io.channel.plugin.android.selector.ProfileSelector

internal data class PhotoAlbumItem(
    val messageId: String,
    val profile: ProfileEntity?,
    val marketing: Marketing?,
    val files: List<File>,
    val createdAt: Long,
    val chatId: String
) {
    companion object {
        @JvmStatic
        fun from(message: Message): PhotoAlbumItem? {
            // Non-image files are dropped here, so album indices count images only. A null file
            // list returns null at once.
            val files = message.files?.filter { it.isImage } ?: return null
            if (files.isEmpty()) {
                return null
            }

            return PhotoAlbumItem(
                messageId = message.id,
                profile = ProfileSelector.getMessageAuthorProfile(message),
                marketing = message.marketing,
                files = files,
                createdAt = message.createdAt.toLong(),
                chatId = message.chatId.orEmpty()
            )
        }
    }
}
