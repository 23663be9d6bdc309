/*
 * Deletes a meet in a chat of the given type by delegating to MeetRepository2.
 */
package app.meet2

import io.channel.desk.android.domain.enumerate.ChatType
import repository.MeetRepository2

class DeleteMeetUseCase(private val meetRepository: MeetRepository2) {
    suspend fun deleteMeet(channelId: String, chatType: ChatType, chatId: String, meetId: String) {
        // Returns nothing, and repository errors reach the caller.
        meetRepository.deleteMeet(channelId, chatType, chatId, meetId)
    }
}
