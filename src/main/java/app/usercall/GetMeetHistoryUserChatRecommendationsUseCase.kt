/*
 * Reads the users the server recommends calling when the manager has no user call history yet.
 */
package app.usercall

import io.channel.desk.android.domain.model.User
import repository.MeetRepository

class GetMeetHistoryUserChatRecommendationsUseCase(
    private val meetHistoryRepository: MeetRepository,
) {
    suspend operator fun invoke(channelId: String, managerId: String): List<User> =
        meetHistoryRepository.getManagerUsers(channelId, managerId)
}
