/*
 * Decides whether a chat offers a meet action and streams that decision, first for the given chat
 * and again for each chat-bus event about the same chat. All emissions go through one resolver,
 * which yields an empty state for excluded chats and otherwise wraps the chat's live meet id.
 */
package app.userchat3

import com.dordavel.channel.desk.android.model.event.ChatBus
import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.enumerate.MediumType
import io.channel.desk.android.domain.model.DirectChat
import io.channel.desk.android.domain.model.UserChat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import repository.ChatStateRepository
import repository.ManagerRepository

/**
 * Resolves the meet action state for a chat, and keeps it in sync with chat-bus events
 * for the same chat.
 */
class HandleMeetActionUseCase(
    private val socketRepository: ChatStateRepository,
    private val managerRepository: ManagerRepository
) {

    fun observeMeetAction(
        chat: Chat,
        isAppMessengerIntegrated: Boolean = false
    ): Flow<MeetActionState> = flow {
        // Emitting before collecting events means a collector always gets a value, even if no
        // event arrives.
        var state = resolveMeetActionState(chat, isAppMessengerIntegrated)
        emit(state)

        socketRepository.observeEvents()
            .filterIsInstance<ChatBus>()
            .filter { it.chat.isSameIdentityOf(chat) }
            .collect {
                state = resolveMeetActionState(it.chat, isAppMessengerIntegrated)
                emit(state)
            }
    }

    /**
     * Only user chats are blocked: always while in IVR, and for the App medium only when the
     * messenger isn't integrated.
     */
    private fun isMeetActionBlocked(chat: Chat, isAppMessengerIntegrated: Boolean): Boolean =
        when {
            chat !is UserChat -> false
            chat.currentInIvr -> true
            chat.mediumType == MediumType.App -> !isAppMessengerIntegrated
            else -> false
        }

    private fun isMyDirectChat(chat: Chat): Boolean = chat is DirectChat && chat.isMine()

    private suspend fun isRemovedManagerDirectChat(chat: Chat): Boolean {
        if (chat !is DirectChat) return false
        if (!chat.isOneByOneChat()) return false
        chat.managerIds?.let {
            if (it.isEmpty()) return false
        }
        // Managers are fetched one by one until one reports removed; one removed manager is enough
        // to hide the action.
        return chat.managerIds.any {
            managerRepository.fetchManager(it)?.removed == true
        }
    }

    private suspend fun resolveMeetActionState(
        chat: Chat,
        isAppMessengerIntegrated: Boolean
    ): MeetActionState =
        when {
            // Checks run in order, so manager fetches happen only when both local checks pass.
            isMyDirectChat(chat) -> MeetActionState.empty()
            isMeetActionBlocked(chat, isAppMessengerIntegrated) -> MeetActionState.empty()
            isRemovedManagerDirectChat(chat) -> MeetActionState.empty()
            else -> MeetActionState(chat.liveMeetId)
        }
}
