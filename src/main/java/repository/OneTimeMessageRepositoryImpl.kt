/*
 * Queries one-time messages remotely and saves the bots from each query result locally; a single
 * message fetch is only passed through.
 */
package repository

import com.dordavel.channel.desk.android.model.api.OneTimeMsg
import com.dordavel.channel.desk.android.model.request_body.ChannelDeskQueryRequestBody
import com.dordavel.channel.desk.android.model.response.OneTimeMessagesBundleResponse
import app.channel.remote.OneTimeMessageRemoteDataSource
import app.teamchat.repository.BotRepository

class OneTimeMessageRepositoryImpl(
    private val remoteOneTimeMessageDataSource: OneTimeMessageRemoteDataSource,
    private val localBotDataSource: BotRepository
) : OneTimeMessageRepository {
    override suspend fun getOneTimeMessages(
        channelId: String,
        queryRequestBody: ChannelDeskQueryRequestBody,
    ): OneTimeMessagesBundleResponse =
        remoteOneTimeMessageDataSource.queryOneTimeMessages(channelId, queryRequestBody).also {
            // The bots are saved before the bundle is returned, and a save failure throws instead
            // of returning the bundle.
            localBotDataSource.saveBots(it.bots)
        }

    /**
     * Only the oneTimeMsg part of the response is returned, and nothing is written locally.
     */
    override suspend fun getOneTimeMessage(
        channelId: String,
        oneTimeMessageId: String,
    ): OneTimeMsg? = remoteOneTimeMessageDataSource.getOneTimeMessage(channelId, oneTimeMessageId).oneTimeMsg
}
