/*
 * Starts a meet tied to an existing user chat by handing every argument to MeetRepository2.
 */
package app.meet2

import com.dordavel.channel.desk.android.model.response.MeetCreatedResponse
import repository.MeetRepository2

class CreateMeetForUserChat(private val meetRepository: MeetRepository2) {
    suspend fun createMeet(
        channelId: String,
        userChatId: String,
        meetId: String,
        callNumberId: String,
        to: String,
    ): MeetCreatedResponse {
        // The five values go through in the order received, and the MeetCreatedResponse comes back
        // unchanged.
        return meetRepository.createUserChatMeet(channelId, userChatId, meetId, callNumberId, to)
    }
}
