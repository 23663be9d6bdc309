/*
 * Builds the data an STT request needs: it loads the chat first, then the root message, and
 * bundles both with the meet id and whether the root is saved.
 */
package app.message2

import app.bundle.SttBundle
import io.channel.desk.android.domain.enumerate.ChatType
import repository.MessageRepository
import repository.UserChatRepository

class SttRequestUseCase(
    private val userChatRepository: UserChatRepository,
    private val messageRepository: MessageRepository,
) {

    /**
     * 메시지의 stt 요청에 필요한 데이터를 반환.
     * [rootMessageId]는 미트의 루트 메시지.
     */
    suspend fun fetchSttRequest(
        channelId: String, chatType: ChatType, chatId: String, rootMessageId: String,
    ): SttBundle {
        val chat = userChatRepository.getUserChat(channelId, chatId)
        val messageResponse = messageRepository.getMessageResponse(channelId, chatType, chatId, rootMessageId)
        val savedMessage = messageResponse.savedMessage
        val message = messageResponse.message
        // Throws NullPointerException when the message has no meet, so rootMessageId must name a
        // meet's root message.
        val meetId = message.meet?.id!!
        val isRootMessageSaved = savedMessage != null
        return SttBundle(chat, meetId, message, isRootMessageSaved)
    }
}
