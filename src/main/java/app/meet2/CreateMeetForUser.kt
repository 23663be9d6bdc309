/*
 * Starts a meet for a user and that user's chat by delegating to MeetRepository2.
 */
package app.meet2

import com.dordavel.channel.desk.android.model.response.MeetCreatedResponse
import repository.MeetRepository2

class CreateMeetForUser(private val meetRepository: MeetRepository2) {
    suspend fun createMeet(
            channelId: String,
            callNumberId: String,
            to: String,
            userId: String,
            userChatId: String,
    ): MeetCreatedResponse {
        // callNumberId and to come before userId and userChatId here, the same order as the
        // parameters.
        return meetRepository.createObroDex(channelId, callNumberId, to, userId, userChatId)
    }
}
