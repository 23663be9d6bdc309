/*
 * Declares paged reads of indexed messages for a channel, where since is an optional cursor and
 * limit an optional page size.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.IndexedMessagesResponse

interface IndexedMessagesSource {
    suspend fun fetchIndexedMessages(
        channelId: String,
        since: String?,
        limit: Int?,
    ): IndexedMessagesResponse

    /**
     * In the implementation shown, this variant reads team chat message activities.
     */
    suspend fun fetchLatestIndexedMessages(
        channelId: String,
        since: String?,
        limit: Int?,
    ): IndexedMessagesResponse
}
