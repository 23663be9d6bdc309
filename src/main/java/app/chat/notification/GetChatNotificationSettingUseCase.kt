/*
 * Builds a manager's notification setting for one chat. It loads the chat's session, rejects
 * sessions that do not belong to a manager, and fetches that manager. It then combines the
 * session's own watch type with the manager's default for the chat type and the all-mention
 * importance level.
 */
package app.chat.notification

import chat.notification.ChatNotificationSettingInfo
import com.dordavel.channel.desk.android.enumerate.ImportanceLevel
import io.channel.desk.android.domain.enumerate.ChatType
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxMaybe
import repository.ManagerRepository
import chatstream.ChatFilter

class GetChatNotificationSettingUseCase(
    private val managerRepository: ManagerRepository
) {
    operator fun invoke(
        channelId: String,
        chatType: ChatType,
        chatId: String,
    ): Single<ChatNotificationSettingInfo> {
        return ChatFilter.fetchChat(channelId, chatType, chatId)
            .map { chat ->
                chat.session!!
            }
            .flatMap { chatSession ->
                if (chatSession.personType != "manager") {
                    return@flatMap Single.error(IllegalStateException("session is not for manager"))
                }
                // Completes empty when the session has no person id
                rxMaybe {
                    chatSession.personId?.let { managerRepository.fetchManager(it) }
                }
                    .flatMapSingle { manager ->
                        val defaultWatchType = when (chatType) {
                            ChatType.Group -> manager.defaultGroupWatch
                            ChatType.DirectChat -> manager.defaultDirectChatWatch
                            ChatType.UserChat -> manager.defaultUserChatWatch
                        }
                        // The raw defaultAllMentionImportant API value goes through
                        // ImportanceLevel.fromApiValue before it is stored alongside the two watch
                        // types.
                        Single.just(
                            ChatNotificationSettingInfo(
                                chatSession.watch,
                                defaultWatchType,
                                ImportanceLevel.fromApiValue(manager.defaultAllMentionImportant)
                            )
                        )
                    }
                    .toSingle()
            }
    }
}
