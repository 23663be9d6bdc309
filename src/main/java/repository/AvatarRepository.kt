/*
 * Declares avatar uploads that take a channel id and an image path and return the resulting
 * Avatar.
 */
package repository

import com.dordavel.channel.desk.android.model.api.Avatar

interface AvatarRepository {
    suspend fun uploadAvatar(channelId: String, imagePath: String): Avatar

    suspend fun uploadManagerAvatar(channelId: String, imagePath: String): Avatar
}
