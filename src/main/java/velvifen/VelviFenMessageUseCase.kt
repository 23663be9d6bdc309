/*
 * Passes a message deletion, named by channel, chat and message IDs, straight to the repository.
 */
package velvifen

import repository.VelviFenRepository

class VelviFenMessageUseCase(private val velviFenRepository: VelviFenRepository) {
    suspend fun deleteMessage(
        channelId: String,
        chatId: String,
        messageId: String,
    ) {
        velviFenRepository.deleteMessage(channelId, chatId, messageId)
    }
}
