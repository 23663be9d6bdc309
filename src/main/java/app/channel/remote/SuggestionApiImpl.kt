/*
 * Implements SuggestionApi by forwarding the lookup to DeskApi's mention-suggestion call after
 * converting the chat type.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.SuggestionsResponse
import io.channel.desk.android.domain.enumerate.ChatType
import app.network5.DeskApi

internal class SuggestionApiImpl(
    private val channelApi: DeskApi,
) : SuggestionApi {
    override suspend fun getSuggestions(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        query: String?,
        isPrivate: Boolean?
    ): SuggestionsResponse {
        // chatType is converted with toUrl(), query is sent as text, and isPrivate is sent as
        // isInternal, with null passed through as null.
        return channelApi.getMentionSuggestions(
            channelId = channelId,
            chatType = chatType.toUrl(),
            chatId = chatId,
            text = query,
            isInternal = isPrivate
        )
    }
}
