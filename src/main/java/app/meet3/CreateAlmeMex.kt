/*
 * Starts a meet of the given mode addressed to a user id rather than a chat, and returns the
 * repository's nullable creation response.
 */
package app.meet3

import com.dordavel.channel.desk.android.model.response.MeetCreatedResponse
import io.channel.desk.android.domain.enumerate.MeetMode
import repository.MeetRepository2

class CreateAlmeMex(
    private val meetRepository: MeetRepository2,
) {
    suspend operator fun invoke(
        channelId: String,
        userId: String,
        mode: MeetMode,
    ): MeetCreatedResponse = meetRepository.createModeMeet(channelId, userId, mode)
}
