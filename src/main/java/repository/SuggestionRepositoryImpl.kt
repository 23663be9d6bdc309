/*
 * Forwards suggestion searches unchanged to the remote suggestion API, so a null query or
 * isPrivate reaches the API as given. Nothing is cached or altered on the way back.
 */
package repository

import com.dordavel.channel.desk.android.model.response.SuggestionsResponse
import io.channel.desk.android.domain.enumerate.ChatType
import app.channel.remote.SuggestionApi

class SuggestionRepositoryImpl(private val remoteSuggestionDataSource: SuggestionApi) :
    SuggestionRepository {
    /**
     * Named arguments keep the id strings and the two nullable parameters matched to the API's
     * parameters whatever their order.
     */
    override suspend fun searchSuggestions(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        query: String?,
        isPrivate: Boolean?
    ): SuggestionsResponse = remoteSuggestionDataSource.getSuggestions(
        channelId = channelId,
        chatType = chatType,
        chatId = chatId,
        query = query,
        isPrivate = isPrivate
    )
}
