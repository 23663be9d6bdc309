/*
 * Returns the channel's chat tag open keys as ChatTagOpen values, straight from the chat tag
 * repository.
 */
package app.chat.usecase

import io.channel.desk.android.domain.model.ChatTagOpen
import repository.ChatTagRepository

class GetChatTagOpensUseCase (
    private val chatTagRepository: ChatTagRepository
) {
    suspend operator fun invoke(channelId: String): List<ChatTagOpen> {
        return chatTagRepository.getChatTagOpenKeys(channelId)
    }
}
