/*
 * Contract for a suggestion search within one chat; query and isPrivate are nullable, so callers
 * may leave either unset.
 */
package repository

import com.dordavel.channel.desk.android.model.response.SuggestionsResponse
import io.channel.desk.android.domain.enumerate.ChatType

interface SuggestionRepository {
    suspend fun searchSuggestions(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        query: String?,
        isPrivate: Boolean?
    ): SuggestionsResponse
}
