/*
 * Adds the given tag strings to one chat in a channel by delegating to the repository.
 */
package chat.usecase

import repository.ChatTagRepository

internal class AssignChatTagsUseCase(
    private val chatTagRepository: ChatTagRepository
) {

    suspend fun assignChatTags(channelId: String, chatId: String, tags: List<String>) {
        chatTagRepository.addTagsToChat(channelId, chatId, tags)
    }
}
