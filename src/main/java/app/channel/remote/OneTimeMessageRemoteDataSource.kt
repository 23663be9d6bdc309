/*
 * Declares channel-scoped lookups for one-time messages. The query takes a prebuilt
 * ChannelDeskQueryRequestBody and returns a bundle, and the single fetch takes a message id.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.request_body.ChannelDeskQueryRequestBody
import com.dordavel.channel.desk.android.model.response.OneTimeMessagesBundleResponse
import com.dordavel.channel.desk.android.model.response.OneTimeMsgResponse

interface OneTimeMessageRemoteDataSource {
    suspend fun queryOneTimeMessages(
        channelId: String,
        queryRequestBody: ChannelDeskQueryRequestBody
    ): OneTimeMessagesBundleResponse

    suspend fun getOneTimeMessage(
        channelId: String,
        oneTimeMessageId: String
    ): OneTimeMsgResponse
}
