/*
 * Leaves a meet by passing the same four identifiers to MeetRepository2's endMeet.
 */
package app.meet2

import io.channel.desk.android.domain.enumerate.ChatType
import repository.MeetRepository2

class LeaveMeetUseCase(
    private val meetRepository: MeetRepository2,
) {
    suspend fun leaveMeet(channelId: String, chatType: ChatType, chatId: String, meetId: String) {
        // Returns nothing, and repository errors reach the caller.
        meetRepository.endMeet(channelId, chatType, chatId, meetId)
    }
}
