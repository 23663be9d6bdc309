/*
 * Opens a user chat by subscribing to its thread in the repository, tagged with the user chat
 * type.
 */
package userchat

import io.channel.desk.android.domain.enumerate.ChatType
import repository.ChatThreadRepository as ThreadRepository

internal class OpenUserChatUseCase(
    private val chatRepository: ThreadRepository
) {
    suspend fun openChat(channelId: String, userChatId: String) {
        chatRepository.subscribeThread(channelId, ChatType.UserChat, userChatId)
    }
}
