/*
 * Starts a meet addressed by user ID, delegating straight to MeetRepository2.
 */
package app.meet2

import com.dordavel.channel.desk.android.model.response.MeetCreatedResponse
import repository.MeetRepository2

class CreateMeetForUserId(private val meetRepository: MeetRepository2) {
    suspend fun createMeet(channelId: String, callNumberId: String, to: String, userId: String): MeetCreatedResponse {
        // The result and any exception come straight from the repository, and nothing is validated
        // here.
        return meetRepository.createCallNumberMeet(channelId, callNumberId, to, userId)
    }
}
