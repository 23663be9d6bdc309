/*
 * Joins an existing meet in a chat of the given type by delegating to MeetRepository2.
 */
package app.meet2

import com.dordavel.channel.desk.android.model.response.MeetJoinResponse
import io.channel.desk.android.domain.enumerate.ChatType
import repository.MeetRepository2

class JoinMeetUseCase(private val meetRepository: MeetRepository2) {
    suspend fun joinMeet(
        channelId: String, chatType: ChatType, chatId: String, meetId: String,
    ): MeetJoinResponse {
        // Returns the MeetJoinResponse unchanged, and errors reach the caller.
        return meetRepository.joinMeet(channelId, chatType, chatId, meetId)
    }
}
