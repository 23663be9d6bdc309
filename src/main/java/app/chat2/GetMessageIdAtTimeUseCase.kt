/*
 * Delegates to the repository's formatTimestamp and returns that string unchanged.
 */
package app.chat2

import repository.MessageRepository

class GetMessageIdAtTimeUseCase(private val messageRepository: MessageRepository) {
    suspend operator fun invoke(timestamp: Long): String =
        messageRepository.formatTimestamp(timestamp)
}
