/*
 * Searches a channel's chat tags by a query string, leaving matching and empty-query handling to
 * the repository.
 */
package chat.usecase

import io.channel.desk.android.domain.model.ChatTag
import repository.ChatTagRepository

internal class SearchChatTagsUseCase(
    private val chatTagRepository: ChatTagRepository
) {

    suspend fun searchChatTags(channelId: String, query: String): List<ChatTag> {
        return chatTagRepository.searchChatTags(channelId, query)
    }
}
