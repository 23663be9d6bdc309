/*
 * Ends a meeting by forwarding the channel, chat type, chat id and meeting id to MeetRepository2.
 */
package meet.usecase

import io.channel.desk.android.domain.enumerate.ChatType
import repository.MeetRepository2

class MeetEndUseCase(
    private val meetRepository: MeetRepository2
) {
    suspend fun endMeet(channelId: String, chatType: ChatType, chatId: String, meetId: String) {
        meetRepository.cancelMeetInvite(channelId, chatType, chatId, meetId)
    }
}
