/*
 * Marks a chat read by passing both ids to the repository's deleteChat.
 */
package velvifen

import repository.VelviFenRepository

class MarkVelviFenChatReadUseCase(
    private val velviFenRepository: VelviFenRepository
) {
    suspend fun markRead(channelId: String, chatId: String) {
        velviFenRepository.deleteChat(channelId, chatId)
    }
}
