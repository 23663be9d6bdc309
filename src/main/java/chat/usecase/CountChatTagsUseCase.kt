/*
 * Returns how many chat tags a channel has, read straight from the repository.
 */
package chat.usecase

import repository.ChatTagRepository

internal class CountChatTagsUseCase(
    private val chatTagRepository: ChatTagRepository
) {

    suspend fun countChatTags(channelId: String): Int {
        return chatTagRepository.getChatTagCount(channelId)
    }
}
