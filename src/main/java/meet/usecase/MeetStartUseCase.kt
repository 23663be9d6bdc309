/*
 * Starts a meeting by passing the channel, chat type, chat id and meeting id unchanged to
 * MeetRepository2.
 */
package meet.usecase

import io.channel.desk.android.domain.enumerate.ChatType
import repository.MeetRepository2

class MeetStartUseCase(
    private val meetRepository: MeetRepository2
) {
    suspend fun startMeet(channelId: String, chatType: ChatType, chatId: String, meetId: String) {
        meetRepository.cancelMeet(channelId, chatType, chatId, meetId)
    }
}
