/*
 * Creates a user tag in a channel through the repository, with the tag's name, colour and
 * description, as the chat tag use case does for chat tags.
 */
package usecase

import io.channel.bezier.component.Tag.ChatTagColor
import repository.UserTagRepository

class CreateUserTagsUseCase(
    private val userTagRepository: UserTagRepository,
) {
    suspend operator fun invoke(channelId: String, tag: String, colorId: ChatTagColor, description: String) {
        // The repository receives the color's value rather than the ChatTagColor itself.
        userTagRepository.createUserTag(channelId, tag, colorId.value, description)
    }
}
