/*
 * Keeps the pending sending items whose chat key matches the given key; an empty list means none
 * match.
 */
package app.chat2

import app.chat.state.matchesChatKey
import log.content.SendingMessageItem
import repository.PendingMessageRepository

/**
 * Filter sending items by chat key
 */
class ChatListFilterUseCase(
    private val chatMessageRepository: PendingMessageRepository
) {
    operator fun invoke(key: String): List<SendingMessageItem> {
        // The items are read once per call, so later changes are not followed.
        return chatMessageRepository.getItems().filter { item ->
            item.chatMetadata.toChatKey().matchesChatKey(key)
        }
    }
}
