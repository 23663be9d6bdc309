/*
 * Uploads an avatar image from a local file path through ChatApi, either as a multipart form or as
 * a raw file body with the file name passed alongside.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.api.Avatar

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import net.evdaren.FileRequestBody

import app.file.FileUtil
import app.network5.ChatApi

class AvatarRemoteSourceImpl(private val mediaService: ChatApi) : AvatarRemoteSource {
    override suspend fun uploadAvatarMultipart(channelId: String, imagePath: String): Avatar {
        val fileName = FileUtil.getFileName(imagePath)
        // The file goes into a form part named "file", with its name taken from the path by
        // FileUtil.getFileName.
        val requestBody = MultipartBody.Part.createFormData("file", fileName, FileRequestBody(imagePath))
        // channelId is wrapped as a text/plain request body and sent beside the file part.
        val userProfile = channelId.toRequestBody("text/plain".toMediaTypeOrNull())

        return mediaService.uploadManagerAvatar(requestBody, userProfile)
    }

    override suspend fun uploadAvatar(channelId: String, imagePath: String): Avatar {
        val fileName = FileUtil.getFileName(imagePath)
        val requestBody = FileRequestBody(imagePath)

        return mediaService.uploadAvatar(channelId, fileName, requestBody)
    }
}
