/*
 * Starts a meet inside a chat by passing the repository both the ChatType and the chat id, because
 * the id alone does not carry the chat type. The nullable response passes through unchanged.
 */
package app.meet3

import com.dordavel.channel.desk.android.model.response.MeetCreatedResponse
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.MeetMode
import repository.MeetRepository2

class CreateChatMeet(private val meetRepository: MeetRepository2) {
    suspend operator fun invoke(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        meetMode: MeetMode
    ): MeetCreatedResponse = meetRepository.createMeet(channelId, chatType, chatId, meetMode)
}
