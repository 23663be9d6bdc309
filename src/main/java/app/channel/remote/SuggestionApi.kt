/*
 * Declares a suspending suggestion lookup for a chat, filtered by a query; isPrivate is nullable,
 * so callers can leave it unset.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.SuggestionsResponse
import io.channel.desk.android.domain.enumerate.ChatType

interface SuggestionApi {
    suspend fun getSuggestions(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        query: String?,
        isPrivate: Boolean?
    ): SuggestionsResponse
}
