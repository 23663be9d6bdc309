/*
 * Loads one thread by its root message and fits the response to the thread screen's bundle: the
 * root message with its chat, my session and the root's translation. The thread screen always
 * shows the root message above the replies.
 */
package threadusecase

import io.channel.desk.android.domain.enumerate.ChatType
import repository.ChatThreadRepository
import repository.ThreadRepository
import threadbundle.ThreadBundle

class GetThreadRequestUseCase(
    private val threadRepository: ThreadRepository,
    private val chatRepository: ChatThreadRepository,
) {
    suspend fun request(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String,
    ): ThreadBundle {
        val response = threadRepository.getThread(channelId, chatType, chatId, rootMessageId)
        return ThreadBundle(
            rootMessage = response.message,
            // A root message with no thread yet comes without its chat: the chat is asked for itself.
            chat = requireNotNull(response.chat ?: chatRepository.getStreamChatEntity(channelId, chatType, chatId).chat) {
                "thread $rootMessageId came without its chat"
            },
            session = response.session,
            translatedMessage = response.translatedMessage,
            includesRootMessage = true,
        )
    }
}
