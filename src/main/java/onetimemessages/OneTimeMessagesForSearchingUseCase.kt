/*
 * Fetches one page of the channel's one-time messages whose names match the search text, newest
 * first, for the one-time message filter of the user chat search.
 */
package onetimemessages

import com.dordavel.channel.desk.android.model.api.AndExpression
import com.dordavel.channel.desk.android.model.request_body.ChannelDeskQueryRequestBody
import com.dordavel.channel.desk.android.model.response.OneTimeMessagesBundleResponse
import repository.OneTimeMessageRepository

class OneTimeMessagesForSearchingUseCase(
    private val oneTimeMessageRepository: OneTimeMessageRepository,
) {
    suspend fun fetchOneTimeMessages(
        channelId: String,
        query: String,
        page: Int?,
    ): OneTimeMessagesBundleResponse =
        oneTimeMessageRepository.getOneTimeMessages(
            channelId,
            ChannelDeskQueryRequestBody(
                query = query,
                expression = AndExpression(emptyList()),
                limit = 20,
                page = page,
                sortField = "updatedAt",
                sortOrder = "desc",
            ),
        )
}
