/*
 * Starts a meet of the given mode for a user chat through the repository, and hands a null
 * creation response back to the caller unchanged.
 */
package app.meet3

import com.dordavel.channel.desk.android.model.response.MeetCreatedResponse
import io.channel.desk.android.domain.enumerate.MeetMode
import repository.MeetRepository2

class CreateMeet(private val meetRepository: MeetRepository2) {
    suspend operator fun invoke(
        channelId: String,
        userChatId: String,
        mode: MeetMode,
    ): MeetCreatedResponse = meetRepository.createUserChatModeMeet(channelId, userChatId, mode)
}
