/*
 * Reads one page of the manager's user chat meet event histories, newest first, 30 at a time; a
 * null since reads the first page.
 */
package app.usercall

import com.dordavel.channel.desk.android.model.response.MeetEventHistoriesResponse
import repository.MeetRepository

class GetAlmeMexHistoriesUseCase(
    private val meetHistoryRepository: MeetRepository,
) {
    suspend operator fun invoke(
        channelId: String,
        managerId: String,
        since: String?,
    ): MeetEventHistoriesResponse =
        meetHistoryRepository.getMeetEventHistoriesAfter(
            channelId = channelId,
            managerId = managerId,
            sortOrder = "desc",
            since = since,
            limit = 30,
        )
}
