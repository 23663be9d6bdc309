/*
 * Fetches one page of a user's chat list in a channel and turns it into a UserChatHistoryPage that
 * pairs each visible chat with its session. The response goes through m, then toHistoryPage, which
 * calls visibleUserChats; nothing is stored between calls.
 */
package app.chat5

import chathistory.ChatWithSession
import chathistory.UserChatHistoryPage
import com.dordavel.channel.desk.android.model.response.UserChatListResponse
import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.UserChat
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import repository.UserRepository

class UserChatHistoriesUseCase(
    private val userRepository: UserRepository,
) {
    /**
     * limit goes to the repository before the open chat is filtered out, so a page can be short:
     * with limit 20 and the open chat among the results, 19 entries remain.
     */
    fun fetchUserChatHistories(
        channelId: String,
        userId: String,
        chatType: String?,
        currentUserChatId: String?,
        limit: Int,
    ): Single<UserChatHistoryPage> =
        rxSingle {
            userRepository
                .getRecentUserChats(
                    channelId,
                    userId,
                    chatType,
                    limit,
                )
        }.map { userChatListResponse ->
            userChatListResponse.toHistoryPage(currentUserChatId)
        }

    private fun UserChatListResponse.toHistoryPage(currentUserChatId: String?): UserChatHistoryPage {
        val userChats = visibleUserChats(currentUserChatId)
        // A null sessions list counts as empty, and a chat with no matching session gets null. If
        // two sessions share a chatId, associateBy keeps the last one.
        val sessionsByChatId = sessions.orEmpty().associateBy(ChatSession::chatId)
        // next from the response is passed on unchanged, even when filtering shortened the list.
        return UserChatHistoryPage(
            userChats.map { chat ->
                ChatWithSession(
                    chat,
                    sessionsByChatId[chat.chatId],
                )
            },
            next,
        )
    }

    // Leaves out the chat that is currently open.
    private fun UserChatListResponse.visibleUserChats(currentUserChatId: String?): List<UserChat> =
        userChats
            .orEmpty()
            .filter { chat ->
                currentUserChatId == null || chat.chatId != currentUserChatId
            }
}
