/*
 * Creates a chat tag in a channel through the repository.
 */
package chat.usecase

import io.channel.bezier.component.Tag.ChatTagColor
import repository.ChatTagRepository

internal class CreateChatTagUseCase(
    private val chatTagRepository: ChatTagRepository,
) {
    suspend fun createChatTag(channelId: String, name: String, color: ChatTagColor, description: String) {
        // The repository receives the color's value rather than the ChatTagColor itself.
        chatTagRepository.createChatTag(channelId, name, color.value, description)
    }
}
