/*
 * Reads how many scheduled messages a channel holds in one section ("team-chat" or "user-chat");
 * no response counts as none.
 */
package scheduledmessage

import repository.DraftMessageRepository

class GetScheduledMessageCountUseCase(
    private val scheduledMessageRepository: DraftMessageRepository
) {
    suspend operator fun invoke(channelId: String, section: String): Int {
        return scheduledMessageRepository.getScheduledMessageCount(channelId, section)?.count ?: 0
    }
}
