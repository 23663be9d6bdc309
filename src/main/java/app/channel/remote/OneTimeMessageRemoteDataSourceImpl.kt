/*
 * Passes one-time message requests straight to DeskApi. The caller builds the query body and this
 * class only forwards it with the channel id, while single messages are fetched by id. It keeps no
 * state and adds no paging or filtering of its own.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.request_body.ChannelDeskQueryRequestBody
import com.dordavel.channel.desk.android.model.response.OneTimeMessagesBundleResponse
import com.dordavel.channel.desk.android.model.response.OneTimeMsgResponse
import app.network5.DeskApi

class OneTimeMessageRemoteDataSourceImpl(
    private val channelApi: DeskApi
) : OneTimeMessageRemoteDataSource {
    override suspend fun queryOneTimeMessages(
        channelId: String,
        queryRequestBody: ChannelDeskQueryRequestBody
    ): OneTimeMessagesBundleResponse {
        return channelApi.queryOneTimeMessages(
            channelId = channelId,
            body = queryRequestBody
        )
    }

    override suspend fun getOneTimeMessage(
        channelId: String,
        oneTimeMessageId: String
    ): OneTimeMsgResponse {
        return channelApi.getOneTimeMessage(
            channelId = channelId,
            oneTimeMessageId = oneTimeMessageId
        )
    }
}
