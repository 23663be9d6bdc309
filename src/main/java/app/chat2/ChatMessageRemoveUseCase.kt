/*
 * Synchronously adds the given sending-message item to the pending-message repository.
 */
package app.chat2

import log.content.SendingMessageItem
import repository.PendingMessageRepository

class ChatMessageRemoveUseCase(
    private val chatMessageRepository: PendingMessageRepository
) {
    fun removeChatMessage(item: SendingMessageItem) {
        chatMessageRepository.addItem(item)
    }

}
