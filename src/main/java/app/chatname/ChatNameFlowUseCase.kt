/*
 * Turns a chat into a Flow of its display name, picking the source by the chat's concrete type: a
 * group's fixed title, manager observations for direct chats, or user observations for user chats.
 * Each private Flow class wraps an upstream repository flow. In collect it hands that flow a
 * collector that maps each emitted entity to a name and forwards it downstream, so nothing is read
 * until the result is collected. defaultName fills in wherever no name can be derived. The result
 * passes through distinctUntilChanged, so equal consecutive names are emitted once.
 */
package app.chatname

import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.model.DirectChat
import io.channel.desk.android.domain.model.Group
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.UserChat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import repository.AppPreferences
import repository.ManagerRepository
import repository.UserRepository

/**
 * 채팅의 표시 이름을 Flow로 관찰
 */
internal class ChatNameFlowUseCase(
    private val managerRepository: ManagerRepository,
    private val userRepository: UserRepository,
    private val preferenceRepository: AppPreferences,
) {
    /**
     * 채팅의 이름을 Flow로 관찰
     *
     * @param chat 채팅 엔터티
     * @param defaultName 이름이 없을 때 사용할 기본값
     * @return 채팅 이름 Flow
     */
    fun resolveName(chat: Chat?, defaultName: String? = null): Flow<String?> {
        return when (chat) {
            is Group -> flowOf(chat.title)
            is DirectChat -> {
                // The account id is read once, when resolveName is called, and is not observed, so
                // an account switch does not change flows already built.
                val accountId = preferenceRepository.getAccountId()
                // isMine marks a chat with oneself, so the name comes from the current account's
                // own manager record, and that lookup needs a non-null account id.
                if (chat.isMine()) {
                    // 나와의 대화
                    if (accountId != null) {
                        ManagerNameFlow(
                            managerRepository.observeManagerByAccount(chat.channelId, accountId, false),
                            defaultName,
                        )
                    } else {
                        // With no current account there is no manager to observe, so only the
                        // default is emitted.
                        flowOf(defaultName)
                    }
                } else {
                    // 다른 참여자 (본인 제외)
                    ManagerNamesFlow(
                        managerRepository.observeManagersByIds(chat.managerIds),
                        accountId,
                        defaultName,
                    )
                }
            }
            is UserChat -> {
                // This return leaves the whole when, so this path emits the title as a single
                // value.
                if (chat.title != null) {
                    // 제목이 있으면 그대로 반환
                    return flowOf(chat.title)
                }
                // Each new user emission switches to a new inner name flow, and flatMapLatest
                // cancels the previous one, so only the latest user's source feeds downstream.
                userRepository.observeUser(chat.userId).flatMapLatest { user ->
                    val unifiedId = user?.unifiedId

                    // When unifiedId is set, the user it points to is observed instead, with this
                    // user's name as the fallback.
                    when {
                        user == null -> flowOf(defaultName)
                        unifiedId == null -> flowOf(user.name)
                        else -> UserNameFlow(
                            userRepository.observeUser(unifiedId),
                            user,
                        )
                    }
                }
            }
            else -> flowOf(defaultName)
        }.distinctUntilChanged()
    }

    private class ManagerNameFlow(private val flow: Flow<Manager?>, private val defaultName: String?) : Flow<String?> {
        private class ManagerNameCollector(
            private val downstream: FlowCollector<String?>,
            private val defaultName: String?,
        ) : FlowCollector<Manager?> {
            /**
             * A null manager yields defaultName instead of a name.
             */
            override suspend fun emit(value: Manager?) = downstream.emit(
                value?.let { it.getName() } ?: defaultName,
            )
        }

        /**
         * Each collection builds a fresh collector bound to that one downstream, so concurrent
         * collectors never share state.
         */
        override suspend fun collect(collector: FlowCollector<String?>) =
            flow.collect(ManagerNameCollector(collector, defaultName))
    }

    private class ManagerNamesFlow(
        private val flow: Flow<List<Manager>>,
        private val accountId: String?,
        private val defaultName: String?,
    ) : Flow<String?> {
        private class ManagerNamesCollector(
            private val downstream: FlowCollector<String?>,
            private val accountId: String?,
            private val defaultName: String?,
        ) : FlowCollector<List<Manager>> {
            /**
             * Example: managers (account "a1", "Kim") and (account "a2", "Lee") with accountId
             * "a1" give "Lee". If every manager is filtered out, or the list is empty, the empty
             * joined string is replaced by defaultName. A null accountId removes only managers
             * whose accountId is null. Names keep the upstream order and are joined with "," and
             * no space.
             */
            override suspend fun emit(value: List<Manager>) = downstream.emit(
                value.filter { it.accountId != accountId }
                    .map { it.getName() }
                    .joinToString(",")
                    .ifEmpty { defaultName },
            )
        }

        override suspend fun collect(collector: FlowCollector<String?>) =
            flow.collect(ManagerNamesCollector(collector, accountId, defaultName))
    }

    private class UserNameFlow(private val flow: Flow<User?>, private val user: User) : Flow<String?> {
        private class UserNameCollector(
            private val downstream: FlowCollector<String?>,
            private val user: User,
        ) : FlowCollector<User?> {
            /**
             * Prefers the unified user's name and falls back to the user captured at construction
             * when the unified user is null or has no name.
             */
            override suspend fun emit(value: User?) = downstream.emit(
                value?.name ?: user.name,
            )
        }

        override suspend fun collect(collector: FlowCollector<String?>) =
            flow.collect(UserNameCollector(collector, user))
    }
}
