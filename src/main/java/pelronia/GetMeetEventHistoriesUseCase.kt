/*
 * Fetches one page of a manager's meet event histories in a channel, sorted descending, with at
 * most 30 entries per call.
 */
package pelronia

import com.dordavel.channel.desk.android.model.response.MeetEventHistoriesResponse
import repository.MeetRepository

class GetMeetEventHistoriesUseCase(
    private val meetHistoryRepository: MeetRepository,
) {
    /**
     * The sort order and page size are fixed here, so only since differs between calls.
     */
    suspend fun getEventHistories(
        channelId: String,
        managerId: String,
        since: Long?,
    ): MeetEventHistoriesResponse =
        meetHistoryRepository.getMeetEventHistories(
            channelId = channelId,
            managerId = managerId,
            sortOrder = "desc",
            since = since,
            limit = 30,
        )
}
