/*
 * clearHistory hands the channel and manager ids straight to the meet repository's pinManager and
 * does nothing else.
 */
package pelronia

import repository.MeetRepository

class MeetEventHistoryUseCase(
    private val meetEventHistoryRepository: MeetRepository
) {
    suspend fun clearHistory(channelId: String, managerId: String) {
        meetEventHistoryRepository.pinManager(channelId, managerId)
    }
}
