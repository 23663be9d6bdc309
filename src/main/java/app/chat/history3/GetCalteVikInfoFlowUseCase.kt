/*
 * Builds a live list of one user's recent chats in a channel, as seen by one manager. A single
 * fetch of up to 50 recent chats seeds three scan-based accumulators: chats, sessions keyed by
 * chat id, and messages keyed by message id. Each accumulator then folds in socket events from the
 * shared event stream. These three, the channel's chat tags and its managers (deleted ones
 * included) are combined, and every emission joins each chat to its details and sorts the result
 * by chat id, descending.
 */
package app.chat.history3

import app.chat.history2.CalteVikDetail
import app.medium.MediumIdentityCollector
import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.model.event.ChatBus
import com.dordavel.channel.desk.android.model.event.ChatSessionBus
import com.dordavel.channel.desk.android.model.event.MessageBus
import com.dordavel.channel.desk.android.model.response.UserChatListResponse
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.UserChat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.scan
import repository.ChatStateRepository
import repository.ChatTagRepository
import repository.ManagerRepository
import repository.UserRepository

/**
 * 사용자의 최근 대화(chat) 리스트와 각 대화에 대한 상세 정보를 통합하여 관리하는 UseCase.
 *
 * 이 클래스는 `getRecentUserChats` 응답으로 받은 초기 대화 목록과 소켓으로 전달되는 실시간 변경 사항을
 * 합쳐서, 특정 사용자의 최근 대화(`CalteVikDetail`) 리스트를 최신 상태로 유지합니다.
 *
 * 주요 기능:
 * - **초기 대화 목록 로드**: 특정 사용자의 최신 대화 목록을 가져옵니다.
 * - **실시간 업데이트 결합**: 소켓 이벤트를 수신하여 대화의 생성, 수정, 삭제를 실시간으로 반영합니다.
 * - **상태 관리**: `userChatsFlow`, `messagesFlow`, `chatSessionsFlow` 등 각 Flow에서 발생하는 변경 사항들을 조합하여
 *   최종적인 `CalteVikDetail` 리스트를 생성합니다.
 * - **데이터 보강**: 각 대화에 포함된 메시지, 세션 상태, 태그 등 상세 정보를 추가하여 반환합니다.
 *
 * @param userRepository 사용자 정보 관련 호출을 담당하는 리포지토리.
 * @param socketRepository 채널 소켓 이벤트를 수신하는 리포지토리.
 * @param chatTagRepository 채팅 태그 정보를 가져오는 리포지토리.
 * @param managerRepository 매니저 정보를 가져오는 리포지토리.
 * @param getChannelMediumUseCase 채널의 미디엄 정보를 가져오는 UseCase.
 */
class GetCalteVikInfoFlowUseCase(
    private val userRepository: UserRepository,
    private val socketRepository: ChatStateRepository,
    private val chatTagRepository: ChatTagRepository,
    private val managerRepository: ManagerRepository,
    private val getChannelMediumUseCase: MediumIdentityCollector
) {

    /**
     * 채널 내 채팅 세션의 변경 사항을 추적하는 Flow를 생성합니다.
     *
     * @param channelId 현재 채널 ID.
     * @param managerId 현재 매니저 ID.
     * @param userChats 초기 사용자 대화 목록 응답.
     * @return 채팅 ID를 키로 하는 `ChatSession` 맵을 방출하는 Flow.
     */
    private fun chatSessionsFlow(
        channelId: String,
        managerId: String,
        userChats: UserChatListResponse
    ): Flow<Map<String, ChatSession>> {
        // Seeds the map from the fetched sessions; if two share a chatId, associateBy keeps the
        // last one, and a null list starts from an empty map.
        val sessions = userChats.sessions?.associateBy { it.chatId } ?: emptyMap()
        // Only session events for this channel, of user-chat type and owned by this manager pass,
        // so sessions owned by other managers never enter the map.
        return socketRepository.observeEvents()
            .filterIsInstance<ChatSessionBus>()
            .filter { it.chatSession.channelId == channelId }
            .filter { it.chatSession.chatType == ChatType.UserChat }
            .filter { it.chatSession.isOwnedBy("manager", managerId) }
            .scan(sessions) { acc, bus ->
                val newSession = bus.chatSession
                // A Delete removes the entry by chat id, and any other action inserts or replaces
                // it, so the latest event for a chat wins.
                if (bus.messageAction == MessageAction.Delete) {
                    acc - newSession.chatId
                } else {
                    acc + (newSession.chatId to newSession)
                }
            }
    }

    /**
     * 채널 내 메시지의 변경 사항을 추적하는 Flow를 생성합니다.
     *
     * @param channelId 현재 채널 ID.
     * @param userId 현재 사용자 ID.
     * @param currentUserChatId 결과에서 제외할 현재 사용자 대화 ID.
     * @param userChats 초기 사용자 대화 목록 응답.
     * @return 메시지 ID를 키로 하는 `Message` 맵을 방출하는 Flow.
     */
    private fun messagesFlow(
        channelId: String,
        userId: String,
        currentUserChatId: String?,
        userChats: UserChatListResponse
    ): Flow<Map<String, Message>> {
        // Keys the fetched messages by their own id; the combine step later looks them up by each
        // chat's deskMessageId.
        val messages = userChats.messages?.associateBy { it.id } ?: emptyMap()
        // Two sources feed one scan as (message, add) pairs: chat events for this user's other
        // chats that carry a message, always as adds, and message events of user-chat type in this
        // channel, where only a Delete action becomes a removal.
        return merge(
            socketRepository.observeEvents()
                .filterIsInstance<ChatBus>()
                .filter { it.chat is UserChat }
                .filter { it.chatId != currentUserChatId }
                .filter {
                    // The cast relies on the is-UserChat filter earlier in the same chain.
                    val chat = it.chat as UserChat
                    chat.userId == userId && it.channelId == channelId
                }
                .filter { it.message != null }
                .map { it.message!! to true },
            socketRepository.observeEvents()
                .filterIsInstance<MessageBus>()
                .filter { it.channel?.id == channelId }
                .filter { it.message?.chatType == ChatType.UserChat }
                .filter { it.message != null }
                .map {
                    val message = it.message!!
                    if (it.messageAction == MessageAction.Delete) {
                        message to false
                    } else {
                        message to true
                    }
                }
        ).scan(messages) { acc, it ->
            val (message, add) = it
            // An add replaces any message with the same id, and removing an absent id leaves the
            // map unchanged; for example, seed {m1}, then add m2, then delete m1 gives {m2}.
            if (add) {
                acc + (message.id to message)
            } else {
                acc - message.id
            }
        }
    }

    /**
     * 채널 내 사용자 대화의 변경 사항을 추적하는 Flow를 생성합니다.
     *
     * @param channelId 현재 채널 ID.
     * @param userId 현재 사용자 ID.
     * @param currentUserChatId 결과에서 제외할 현재 사용자 대화 ID.
     * @param userChats 초기 리스트를 구성할 `UserChat`들을 담은 응답 객체.
     * @return 대화 목록을 방출하는 Flow.
     */
    private fun userChatsFlow(
        channelId: String,
        userId: String,
        currentUserChatId: String?,
        userChats: UserChatListResponse
    ): Flow<List<UserChat>> {
        // The current chat is dropped here from the seed and later from events, so it never
        // appears in the history even if the fetch returned it.
        val userChatList = userChats.userChats?.filter { it.id != currentUserChatId }
            ?.associateBy { it.id } ?: emptyMap()
        return socketRepository.observeEvents()
            .filterIsInstance<ChatBus>()
            .filter { it.chat is UserChat }
            .filter { it.chatId != currentUserChatId }
            .filter {
                val chat = it.chat as UserChat
                chat.userId == userId && it.channelId == channelId
            }
            .scan(userChatList) { acc, bus ->
                if (bus.chat !is UserChat) {
                    acc
                } else {
                    val chat = bus.chat as UserChat
                    // A Delete removes the chat by id and other actions upsert it; the values
                    // become a list after every step, in map insertion order, which the final sort
                    // replaces.
                    if (bus.messageAction == MessageAction.Delete) {
                        acc - chat.id
                    } else {
                        acc + (chat.id to chat)
                    }
                }
            }
            .map { it.values.toList() }
    }

    /**
     * 사용자의 최근 대화에 대한 상세 정보를 담은 Flow를 반환합니다.
     *
     * @param channelId 현재 채널 ID.
     * @param managerId 현재 매니저 ID.
     * @param userId 현재 사용자 ID.
     * @param currentUserChatId 결과에서 제외할 현재 사용자 대화 ID.
     * @return ID 내림차순으로 정렬된 `CalteVikDetail` 리스트를 방출하는 Flow.
     */
    operator fun invoke(
        channelId: String,
        managerId: String,
        userId: String,
        currentUserChatId: String?
    ): Flow<List<CalteVikDetail>> = flow {
        // Fetches only the first page (no page key) of at most 50 recent chats; this flow never
        // loads older ones.
        val userChats = userRepository.getRecentUserChats(
            channelId = channelId,
            userId = userId,
            since = null,
            limit = 50
        )
        // This single emission drives flatMapLatest once, and mediums is then read once for this
        // response and reused by every combined emission.
        emit(userChats)
    }.flatMapLatest { userChatList ->
        val mediums = getChannelMediumUseCase.getMediums()

        // combine waits until all five flows have emitted. The three scans emit their seeds at
        // once, so the first list appears once tags and managers have each emitted. After that,
        // any change in one source rebuilds the whole list.
        combine(
            userChatsFlow(
                channelId = channelId,
                userId = userId,
                currentUserChatId = currentUserChatId,
                userChats = userChatList
            ),
            chatSessionsFlow(
                channelId = channelId,
                managerId = managerId,
                userChats = userChatList
            ),
            messagesFlow(
                channelId = channelId,
                userId = userId,
                currentUserChatId = currentUserChatId,
                userChats = userChatList
            ),
            chatTagRepository.observeChatTags(channelId),
            managerRepository.observeManagers(
                channelId = channelId,
                includeDeleted = true
            )
        ) { chats, sessions, messages, tags, managers ->
            chats.map {
                // Each chat is joined by lookups: session by chat id, manager by assigneeId, desk
                // message by deskMessageId and medium by mediumKey, with a missing match giving
                // null. Tags are found by matching tag.key to the chat's tag ids, and unknown ids
                // are skipped; for example, ids [a, x] with only a known give one tag. The sort
                // compares ids as strings, largest first.
                CalteVikDetail(
                    userChat = it,
                    chatSession = sessions[it.id],
                    chatTags = it.tags?.mapNotNull { id -> tags.firstOrNull { tag -> tag.key == id } } ?: emptyList(),
                    assignManager = managers.firstOrNull { manager -> manager.id == it.assigneeId },
                    message = messages[it.deskMessageId],
                    channelMedium = mediums.firstOrNull { medium -> medium.mediumKey == it.mediumKey }
                )
            }.sortedWith(Comparator { o1, o2 -> o2.userChat.id.compareTo(o1.userChat.id) })
        }
    }
}
