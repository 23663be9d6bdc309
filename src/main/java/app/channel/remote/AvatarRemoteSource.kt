/*
 * Declares two ways to upload an avatar image for a channel from a local file path.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.api.Avatar

interface AvatarRemoteSource {
    suspend fun uploadAvatarMultipart(channelId: String, imagePath: String): Avatar

    suspend fun uploadAvatar(channelId: String, imagePath: String): Avatar
}
