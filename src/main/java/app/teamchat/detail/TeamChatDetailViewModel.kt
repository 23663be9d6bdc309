/*
 * Drives a team chat detail screen: loadMetadata stores the chat identifiers and starts
 * observeTeamChatDetail. That method follows the cached chat and, for each chat it emits, combines
 * the manager online items, the current manager, roles, chat name, chat sessions and the team chat
 * section into one TeamChatDetailState, published through loadingState. Only one observation runs
 * at a time, because loadMetadata and refresh cancel initJob before launching again, and refresh
 * reuses the stored metadata. The manager list expansion flag lives only in that state and is
 * carried across data updates. Click handling and removal read the stored metadata and do nothing
 * while it is missing.
 */
package app.teamchat.detail

import androidx.lifecycle.ViewModel
import app.chat.ChatFetcher
import app.chatname.ChatLinkNameProvider
import app.chatname.ChatNameFlowUseCase
import app.chatname.GetChatLinkUseCase
import app.error.ErrorHandleDelegate
import app.extensions.idleValueOrNull
import app.manager.list.ManagerOnlineItem
import app.manager2.isCurrentAccount
import app.manager6.GetManagerFlowUseCase
import app.manager6.GetManagerOnlineItemFlowUseCase
import app.manager6.UpdateChatManagersUseCase
import usecase.GetChatSessionsUseCase
import usecase.GetRolesUseCase
import app.teamchat.usecase.ObserveTeamChatSectionsUseCase
import app.teamchat2.TeamChatDetailEvent
import app.teamchat2.TeamChatDetailMetadata
import app.teamchat2.TeamChatDetailState
import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.enumerate.WatchType
import io.channel.desk.android.domain.model.DirectChat
import io.channel.desk.android.domain.model.Group
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Permission
import io.channel.desk.android.domain.model.TeamChatSection
import io.channel.desk.android.domain.model.Manager as ManagerModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.collections.immutable.toImmutableList
import androidx.lifecycle.viewModelScope

/**
 * Error handling members come from the delegate passed in, so this class adds none of its own.
 */
internal class TeamChatDetailViewModel(
    private val getManagerOnlineItemFlowUseCase: GetManagerOnlineItemFlowUseCase,
    private val getChatSessionsFlowUseCase: GetChatSessionsUseCase,
    private val getTeamChatSectionsFlowUseCase: ObserveTeamChatSectionsUseCase,
    private val getManagerFlowUseCase: GetManagerFlowUseCase,
    private val getRolesFlowUseCase: GetRolesUseCase,
    private val getChatLinkUseCase: GetChatLinkUseCase,
    private val getChatNameFlowUseCase: ChatNameFlowUseCase,
    private val getTeamChatMeetLinkUseCase: ChatLinkNameProvider,
    private val removeManagerFromChatUseCase: UpdateChatManagersUseCase,
    private val getCachedChatFlowUseCase: ChatFetcher,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {
    // 초기화 중복 방지용
    private var initJob: Job? = null

    /**
     * Starts in LoadingState, becomes IdleState once combined data arrives, and becomes ErrorState
     * if observation fails; every restart of observeTeamChatDetail puts it back to LoadingState.
     */
    private val loadingStateMutable = MutableStateFlow<LoadState<TeamChatDetailState>>(LoadingState)
    val loadingState = loadingStateMutable.asStateFlow()

    // 이벤트 처리용
    private val eventsMutable = MutableSharedFlow<TeamChatDetailEvent>()
    /**
     * The shared flow has no replay or buffer, so an event emitted while nothing is collecting is
     * dropped rather than delivered later.
     */
    val events = eventsMutable.asSharedFlow()

    /**
     * @see loadMetadata
     */
    private val metadataMutable = MutableStateFlow<TeamChatDetailMetadata?>(null)

    /**
     * Sessions belong to the current manager, queried as a person of type Manager; the caller
     * picks out this chat's session from the list.
     */
    private fun getChatSessionsFlow(
        metadata: TeamChatDetailMetadata
    ) = getChatSessionsFlowUseCase(
        channelId = metadata.channelId,
        personType = PersonType.Manager,
        personId = metadata.managerId
    )

    private fun getTeamChatSectionFlow(
        metadata: TeamChatDetailMetadata,
        chat: Chat
    ): Flow<TeamChatSection?> {
        // A direct chat that isMine has no section, and a single null is emitted so the outer
        // combine, which waits for every source to emit once, is not blocked.
        if (chat is DirectChat && chat.isMine()) {
            return flowOf(null)
        }

        return combine(
            getTeamChatSectionsFlowUseCase(
                channelId = metadata.channelId,
                managerId = metadata.managerId
            ),
            getChatSessionsFlowUseCase(
                channelId = metadata.channelId,
                personType = PersonType.Manager,
                personId = metadata.managerId
            )
        ) { teamChatSections, chatSessions ->
            val chatSection = chatSessions.find { session ->
                session.chatType == metadata.chatType && session.chatId == metadata.chatId
            }

            // Gives the section whose id equals the matching session's teamChatSectionId, and null
            // when no section has that id.
            teamChatSections.find { it.id == chatSection?.teamChatSectionId }
        }
    }

    private suspend fun observeTeamChatDetail(metadata: TeamChatDetailMetadata) {
        // Shows loading again until the first combined state of this run arrives.
        loadingStateMutable.value = LoadingState

        runCatching {
            // transformLatest cancels the previous inner combine whenever a new chat is emitted,
            // so managerIds and the chat name always follow the newest chat; null managerIds count
            // as an empty list.
            getCachedChatFlowUseCase.fetchChat(metadata.channelId, metadata.chatType, metadata.chatId)
                .transformLatest { chat ->
                    emitAll(
                        combine(
                            getManagerOnlineItemFlowUseCase(
                                channelId = metadata.channelId,
                                managerIds = chat.managerIds ?: emptyList()
                            ),
                            // 1) manager
                            getManagerFlowUseCase(metadata.managerId).filterNotNull(),
                            // 2) roles
                            getRolesFlowUseCase.getRoles(metadata.channelId),
                            getChatNameFlowUseCase.flow(chat),
                            getChatSessionsFlow(metadata),
                            getTeamChatSectionFlow(metadata, chat)
                        ) {
                                // Nothing is emitted until all six sources have emitted, and the
                                // manager source skips nulls; if no role matches the manager's
                                // roleId, first throws and runCatching turns it into ErrorState.
                                managerOnlineItems: List<ManagerOnlineItem>,
                                chatManager: ManagerModel,
                                roles,
                                chatName,
                                chatSessions,
                                chatSection ->

                            val teamChatPermission =
                                roles.first { it.id == chatManager.roleId }
                                    .permissions.find { it.action == Permission.Action.TeamChatRead }
                            // Group chats use the manager's group default, direct chats the direct
                            // chat default, and any other chat type falls back to Default.
                            val watch = when (metadata.chatType) {
                                ChatType.Group -> chatManager.defaultGroupWatch
                                ChatType.DirectChat -> chatManager.defaultDirectChatWatch
                                else -> WatchType.Default
                            }

                            // A session must match both chat type and chat id; without one the
                            // state holds a null session.
                            val chatSession = chatSessions.find { session ->
                                session.chatType == metadata.chatType && session.chatId == metadata.chatId
                            }

                            // A missing chat name is replaced so the state never holds null here.
                            val currentChatName = chatName ?: ""

                            // Only items whose manager.removed is exactly false are kept.
                            val activeManagers = managerOnlineItems
                                .filter { it.manager.removed == false }
                                .toImmutableList()

                            // Expansion is always false here; the collector below decides the real
                            // value.
                            TeamChatDetailState(
                                chat = chat,
                                chatName = currentChatName,
                                managerOnlineItems = activeManagers,
                                chatSession = chatSession,
                                teamChatSection = chatSection,
                                currentWatch = watch,
                                teamChatPermission = teamChatPermission,
                                isManagerListExpanded = false
                            )
                        }
                    )
                }
                // 새 데이터가 들어올 때마다 상태 업데이트 (이때 Collapsed 유지됨)
                .collect { detailState ->
                    loadingStateMutable.update { oldState ->
                        if (oldState is IdleState) {
                            // Example: the user has expanded the list (true) and a new state
                            // arrives with false; the copy keeps true. Coming from LoadingState or
                            // ErrorState, the list starts collapsed.
                            IdleState(
                                detailState.copy(
                                    // UI의 펼침 상태는 기존 값을 유지 (초기값 false)
                                    isManagerListExpanded = oldState.value.isManagerListExpanded
                                )
                            )
                        } else {
                            // 초기 로딩 시, 기본값 false
                            IdleState(detailState)
                        }
                    }
                }
        }.onFailure {
            // Cancellation is rethrown so that cancelling initJob stops the coroutine instead of
            // being shown as an ErrorState.
            if (it is CancellationException) throw it
            loadingStateMutable.value = ErrorState(it)
        }
    }

    fun loadMetadata(metadata: TeamChatDetailMetadata) {
        // Stored before launching so refresh, onManagerClick and removeManager can read it.
        metadataMutable.value = metadata

        // Stops any earlier observation so two runs never write to loadingState at once.
        initJob?.cancel()
        initJob = viewModelScope.launch {
            observeTeamChatDetail(metadata)
        }
    }

    /**
     * Ignored until the state is Idle and metadata with a non-null managerId is stored.
     */
    fun onManagerClick(managerOnlineItem: ManagerOnlineItem) {
        val manager = managerOnlineItem.manager
        val detailState = loadingState.idleValueOrNull() ?: return
        val metadata = metadataMutable.value ?: return
        val currentManagerId = metadata.managerId ?: return

        // True only for a Group whose scope is All; every other chat gives false.
        val isAllScope = (detailState.chat as? Group)?.scope == Group.Scope.All

        viewModelScope.launch {
            val permission = detailState.teamChatPermission

            // 본인이 아니고 (allScope && cid == Group)
            val isMember =
                !manager.isCurrentAccount() &&
                        permission?.scope == Permission.Scope.All &&
                        detailState.chat.chatType == ChatType.Group &&
                        !isAllScope &&
                        detailState.chat.isMember(currentManagerId)

            // ShowManagerDetail needs all five conditions: for example, another manager clicked in
            // a Group not scoped All, while the current manager has TeamChatRead with scope All
            // and is a member. Clicking oneself always gives ShowManager with the id.
            if (isMember) {
                eventsMutable.emit(TeamChatDetailEvent.ShowManagerDetail(manager))
            } else {
                eventsMutable.emit(
                    TeamChatDetailEvent.ShowManager(manager.id)
                )
            }
        }
    }

    /**
     * Restarts observation from LoadingState with the stored metadata; before loadMetadata it
     * cancels nothing and starts nothing.
     */
    fun refresh() {
        initJob?.cancel()
        metadataMutable.value?.let { metadata ->
            initJob = viewModelScope.launch {
                observeTeamChatDetail(metadata)
            }
        }
    }

    /**
     * The result is not read and loadingState is not touched here; the screen changes only if the
     * observed flows emit again.
     */
    fun removeManager(manager: Manager) {
        val metadata = metadataMutable.value ?: return
        viewModelScope.launch {
            removeManagerFromChatUseCase(
                channelId = metadata.channelId,
                chatType = metadata.chatType,
                chatId = metadata.chatId,
                managerIds = listOf(manager.id)
            )
        }
    }

    /**
     * Works only in IdleState and does nothing while loading or in error; the flipped value is
     * kept through later data updates by the collector in observeTeamChatDetail.
     */
    fun toggleCollapsed() {
        (loadingStateMutable.value as? IdleState<TeamChatDetailState>)?.value?.let {
            loadingStateMutable.value = IdleState(
                it.copy(
                    isManagerListExpanded = !it.isManagerListExpanded
                )
            )
        }
    }
}
