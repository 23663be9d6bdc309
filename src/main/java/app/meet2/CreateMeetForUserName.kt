/*
 * Starts a meet addressed by user name, delegating straight to MeetRepository2.
 */
package app.meet2

import com.dordavel.channel.desk.android.model.response.MeetCreatedResponse
import repository.MeetRepository2

class CreateMeetForUserName(private val meetRepository: MeetRepository2) {
    suspend fun createMeet(channelId: String, callNumberId: String, to: String, userName: String): MeetCreatedResponse {
        // Returns the repository's MeetCreatedResponse as is, and no argument is checked here.
        return meetRepository.createNamedObroDex(channelId, callNumberId, to, userName)
    }
}
