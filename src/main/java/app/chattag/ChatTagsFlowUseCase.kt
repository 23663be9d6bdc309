/*
 * Returns the repository's live flow of all chat tags in a channel unchanged; collectors receive
 * every later update.
 */
package app.chattag

import io.channel.desk.android.domain.model.ChatTag
import kotlinx.coroutines.flow.Flow
import repository.ChatTagRepository

class ChatTagsFlowUseCase(
    private val chatTagRepository: ChatTagRepository,
) {
    operator fun invoke(channelId: String): Flow<List<ChatTag>> {
        return chatTagRepository.observeChatTags(channelId)
    }

    fun observeChatTags(channelId: String): Flow<List<ChatTag>> = invoke(channelId)
}
