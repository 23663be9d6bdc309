/*
 * Forwards avatar uploads to the remote avatar source and holds no state of its own.
 */
package repository

import app.channel.remote.AvatarRemoteSource
import com.dordavel.channel.desk.android.model.api.Avatar

class AvatarRepositoryImpl(
    private val remoteUploadAvatarDataSource: AvatarRemoteSource
) : AvatarRepository {

    override suspend fun uploadAvatar(channelId: String, imagePath: String): Avatar {
        // The names cross between layers: uploadAvatar calls the multipart upload, while
        // uploadManagerAvatar below calls the source's uploadAvatar.
        return remoteUploadAvatarDataSource.uploadAvatarMultipart(channelId, imagePath)
    }

    override suspend fun uploadManagerAvatar(channelId: String, imagePath: String): Avatar {
        return remoteUploadAvatarDataSource.uploadAvatar(channelId, imagePath)
    }
}
