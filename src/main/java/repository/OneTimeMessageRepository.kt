/*
 * Declares reads of one-time messages for a channel: a list fetch returning a bundled response,
 * and a single message lookup by its id.
 */
package repository

import com.dordavel.channel.desk.android.model.api.OneTimeMsg
import com.dordavel.channel.desk.android.model.request_body.ChannelDeskQueryRequestBody
import com.dordavel.channel.desk.android.model.response.OneTimeMessagesBundleResponse

interface OneTimeMessageRepository {

    /**
     * queryRequestBody is nullable, so the list can be requested without any query body.
     */
    suspend fun getOneTimeMessages(
        channelId: String,
        queryRequestBody: ChannelDeskQueryRequestBody
    ): OneTimeMessagesBundleResponse

    suspend fun getOneTimeMessage(
        channelId: String,
        oneTimeMessageId: String
    ): OneTimeMsg?
}
