/*
 * Rejects a ringing meet by passing the channel, the chat type as its url string, the chat id and
 * the meet id to MeetRepository2's updateMeetStatus.
 */
package meet.usecase

import repository.MeetRepository2

class RejectMeetRingUseCase(
    private val meetRepository: MeetRepository2
) {
    suspend fun execute(channelId: String, chatType: String, chatId: String, meetId: String) {
        meetRepository.updateMeetStatus(channelId, chatType, chatId, meetId)
    }
}
