/*
 * Implements XmsRepository by passing calls straight to XmsApi, with no caching or local state.
 */
package repository

import com.dordavel.channel.desk.android.model.request_body.XmsPreviewRequestBody
import com.dordavel.channel.desk.android.model.response.SenderProfile
import com.dordavel.channel.desk.android.model.response.XmsPreviewResponse
import io.channel.desk.android.domain.model.Block
import app.channel.remote.XmsApi

class XmsRepositoryImpl(
    private val remoteXmsDataSource: XmsApi
) : XmsRepository {

    override suspend fun sendXmsPreview(
        channelId: String,
        userChatId: String,
        blocks: List<Block>
    ): XmsPreviewResponse {
        // Wraps the blocks in a request body, and the API response is returned unchanged.
        val body = XmsPreviewRequestBody(blocks)
        return remoteXmsDataSource.previewXms(channelId, userChatId, body)
    }

    override suspend fun getSenderProfile(channelId: String): SenderProfile {
        // Unwraps senderProfile from the fetched response so callers get only the profile.
        return remoteXmsDataSource.fetchSenderProfile(channelId).senderProfile
    }
}
