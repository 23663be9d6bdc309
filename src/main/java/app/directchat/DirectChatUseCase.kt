/*
 * Fetches an existing direct chat by handing the channel and chat ids straight to
 * DirectChatRepository.fetchDirectChat and returning its response unchanged.
 */
package app.directchat

import com.dordavel.channel.desk.android.model.response.DirectChatResponse
import repository.DirectChatRepository

class DirectChatUseCase(
    private val directChatRepository: DirectChatRepository
) {
    suspend operator fun invoke(channelId: String, chatId: String): DirectChatResponse {
        return directChatRepository.fetchDirectChat(channelId, chatId)
    }
}
