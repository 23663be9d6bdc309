/*
 * Synchronously removes the given sending-message item from the pending-message repository.
 */
package app.chat2

import log.content.SendingMessageItem
import repository.PendingMessageRepository

class ChatMessageStoreUseCase(
    private val chatMessageRepository: PendingMessageRepository
) {
    fun storeChatMessage(item: SendingMessageItem) {
        chatMessageRepository.removeItem(item)
    }

}
