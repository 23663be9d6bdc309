/*
 * Fetches the live meet for the given channel, chat and meet ids and returns only its live
 * persons, passing every id on unchecked even when null.
 */
package app.meet

import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.LivePerson
import repository.MeetRepository2

class CurrentParticipantsInMeetUseCase(
    private val meetRepository: MeetRepository2
) {
    suspend fun loadCurrentParticipants(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        meetId: String?
    ): List<LivePerson> {
        return meetRepository.fetchLiveMeet(
            channelId = channelId,
            chatType = chatType,
            chatId = chatId,
            meetId = meetId
        ).livePersons
    }
}
