/*
 * Serves indexed message pages from DeskApi. Both methods always ask for descending order, pass
 * since on as the cursor and pass limit on unchanged.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.IndexedMessagesResponse
import app.network5.DeskApi

class IndexedMessagesRemoteDataSourceImpl(
    private val channelService: DeskApi,
) : IndexedMessagesSource {
    override suspend fun fetchIndexedMessages(
        channelId: String,
        since: String?,
        limit: Int?,
    ): IndexedMessagesResponse {
        // fetchIndexedMessages reads the service's saved messages list.
        return channelService.getSavedMessages(
            channelId = channelId,
            order = "desc",
            cursor = since,
            limit = limit,
        )
    }

    override suspend fun fetchLatestIndexedMessages(
        channelId: String,
        since: String?,
        limit: Int?,
    ): IndexedMessagesResponse {
        // The latest variant reads team chat message activities instead, with the same order and
        // paging arguments.
        return channelService.getTeamChatMessageActivities(
            channelId = channelId,
            order = "desc",
            cursor = since,
            limit = limit,
        )
    }
}
