/*
 * Loads a channel's chat tags in a single repository call, passing 1000 as the second argument.
 */
package app.chat.usecase

import io.channel.desk.android.domain.model.ChatTag
import repository.ChatTagRepository

class GetChatTagsUseCase(
    private val chatTagRepository: ChatTagRepository
) {
    suspend operator fun invoke(channelId: String): List<ChatTag> {
        return chatTagRepository.getChatTags(channelId, 1000)
    }
}
