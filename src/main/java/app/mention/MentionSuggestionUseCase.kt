/*
 * Asks the server whom a mention typed in one chat may name: the suggestions for the query, with
 * isPrivate telling a private note from a public message where the chat type has the two.
 */
package app.mention

import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Suggestion
import repository.SuggestionRepository

class MentionSuggestionUseCase(private val suggestionRepository: SuggestionRepository) {
    suspend operator fun invoke(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        query: String?,
        isPrivate: Boolean?,
    ): List<Suggestion> = suggestionRepository.searchSuggestions(channelId, chatType, chatId, query, isPrivate).suggestions
}
