/*
 * Narrows the pending-message action stream to the actions relevant to one chat key. Clear and
 * UserBlocked pass for every key. Every other action passes only when its chat key satisfies
 * matchesChatKey against the given key.
 */
package app.chat2

import app.chat.state.matchesChatKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import repository.ChatAction2
import repository.PendingMessageRepository

class GetSenderEventFlowUseCase(
    private val chatMessageRepository: PendingMessageRepository
) {
    operator fun invoke(key: String): Flow<ChatAction2> = chatMessageRepository
        .getPendingStateStream()
        .filter { action ->
            when (action) {
                ChatAction2.Clear -> true
                ChatAction2.UserBlocked -> true

                is ChatAction2.MessageSent -> {
                    // Sent messages and sending items build their key from
                    // chatMetadata.toChatKey(), while edit actions already carry a chatKey.
                    action.item.chatMetadata.toChatKey().matchesChatKey(key)
                }

                is ChatAction2.SendingItemDelete -> {
                    action.item.chatMetadata.toChatKey().matchesChatKey(key)
                }

                is ChatAction2.SendingItemUpsert -> {
                    action.item.chatMetadata.toChatKey().matchesChatKey(key)
                }

                is ChatAction2.EditMessageStarted -> action.chatKey.matchesChatKey(key)

                is ChatAction2.EditMessageSent -> action.chatKey.matchesChatKey(key)

                is ChatAction2.EditMessageFailed -> action.chatKey.matchesChatKey(key)
            }
        }
}
