/*
 * Fetches a channel's indexed messages before or after a since cursor. A nullable limit leaves the
 * page size open.
 */
package repository

import com.dordavel.channel.desk.android.model.response.IndexedMessagesResponse

interface IndexedMessageRepository {
    suspend fun fetchIndexedMessagesBefore(
        channelId: String,
        since: String?,
        limit: Int?
    ): IndexedMessagesResponse

    suspend fun fetchIndexedMessagesAfter(
        channelId: String,
        since: String?,
        limit: Int?
    ): IndexedMessagesResponse
}
