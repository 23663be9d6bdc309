/*
 * Takes a one-time snapshot of a channel's chat tags matching the given names. It suspends until
 * the repository's observing flow emits once, then returns that first list.
 */
package app.chattag

import io.channel.desk.android.domain.model.ChatTag
import kotlinx.coroutines.flow.first
import repository.ChatTagRepository

class ChatTagsUseCase(
    private val chatTagRepository: ChatTagRepository
) {
    suspend operator fun invoke(channelId: String, names: List<String>): List<ChatTag> {
        return chatTagRepository
            .observeChatTagsByNames(channelId, names)
            .first()
    }

    suspend fun getChatTags(channelId: String, tagNames: List<String>): List<ChatTag> = invoke(channelId, tagNames)
}
