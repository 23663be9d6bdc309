/*
 * Builds the team chat list screen state for the selected channel and manager, and turns user
 * actions into one-off events. Chats, sections, expand states, recommendations and a busy flag are
 * combined on a background dispatcher into one `LoadState<TeamChatListUiState>`, which several
 * handlers read back through `toIdle()`. Each upstream is re-subscribed through `flatMapLatest`
 * whenever the selected channel changes, and the chat list is re-subscribed on each socket state
 * emission as well. Transient UI such as long press, section plus and section management lives in
 * a nullable `uiStateMutable` that the screen clears with `clearUiState`. Navigation, permission
 * and banner signals go out through separate shared flows.
 */
package app.zalsania

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.feature.main2.MainViewModelContract
import com.dordavel.channel.desk.android.feature.main2.ensureSkeletonDuration
import com.dordavel.channel.desk.android.model.api.hasCustomSection
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.TeamChatSectionType
import io.channel.desk.android.domain.model.Permission
import io.channel.desk.android.domain.model.TeamChatSection
import app.error.ErrorHandleDelegate
import app.error.Event2
import app.main2.usercontact.ControlRegistry
import app.teamchat.model.TeamChatModel
import app.usecase2.GetSocketStateFlowUseCase
import app.team.DirectChatByManagersUseCase
import app.team.GetZalsaNiaFlowUseCase
import app.team.JoinableGroupsCountUseCase
import app.team.TeamChatPermissionUseCase
import app.team.ChatCloseUseCase
import app.team.ChatReopenUseCase
import app.chat.recommend.RecommendedDirectChat
import app.chat.recommend.TeamChatSummary
import app.chat.recommend.ChatEntry
import app.teamchat.usecase.ConsumeTeamChatSectionFlagUseCase
import app.teamchat.usecase.GetTeamChatSectionExpandStatesUseCase
import app.teamchat.usecase.ObserveTeamChatSectionsUseCase
import app.teamchat.usecase.GetTeamChatSessionUseCase
import app.teamchat.usecase.SaveTeamChatSectionExpandStateUseCase
import teamchat.recommendation.GetTeamChatRecommendationsUseCase
import teamchat.recommendation.TeamChatLoader
import section.usecase.FetchTeamChatSection
import teamchat2.TeamChatListSectionizedItem
import teamchat2.UnreadSectionState
import bottomsheet2.TeamChatSectionAction
import app.extensions.asLoadState
import app.extensions.idleValueOrNull
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * `flatMapLatest` and `mapLatest` need the opt-in. `observeManagerState`, `fetchDataState`,
 * `fetchCurrentChannelId` and `observeUpgradeNeeded` are not defined in this class and come through the
 * delegated interfaces.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ZalsaNiaViewModel(
    savedStateHandle: SavedStateHandle,
    mainViewModelDelegate: MainViewModelContract,
    getZalsaNiaFlowUseCase: GetZalsaNiaFlowUseCase,
    getTeamChatSectionsFlowUseCase: ObserveTeamChatSectionsUseCase,
    getSocketConnectedListenerUseCase: GetSocketStateFlowUseCase,
    getIsTeamChatSectionOnboardingBannerDisplayedAndPutTrueUseCase: ConsumeTeamChatSectionFlagUseCase,
    private val hasTeamChatReadPermissionScopeAllUseCase: TeamChatPermissionUseCase,
    private val getJoinableGroupsCountRequestUseCase: JoinableGroupsCountUseCase,
    private val leaveChatRequestUseCase: ChatCloseUseCase,
    private val readChatRequestUseCase: ChatReopenUseCase,
    private val removeTeamChatFromSectionUseCase: GetTeamChatSessionUseCase,
    private val getTeamChatSectionExpandStatesUseCase: GetTeamChatSectionExpandStatesUseCase,
    private val updateTeamChatSectionExpandStateUseCase: SaveTeamChatSectionExpandStateUseCase,
    private val getTeamChatSectionUseCase: FetchTeamChatSection,
    private val getRecommendZalsaNiaUseCase: GetTeamChatRecommendationsUseCase,
    private val stopRecommendZalsaNiaUseCase: TeamChatLoader,
    private val createDirectChatUseCase: DirectChatByManagersUseCase,
    private val sharingControl: ControlRegistry,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate
) : ViewModel(), MainViewModelContract by mainViewModelDelegate, ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    // `checkNotNull` throws `IllegalStateException` at construction if the saved state has no
    // "fromTab" entry, so every caller must supply it.
    private val fromTab: Boolean = checkNotNull(savedStateHandle.get<Boolean>("fromTab"))

    // 팀챗 섹션 온보딩 배너 표시 여부
    private val onboardingBannerState = MutableStateFlow(!getIsTeamChatSectionOnboardingBannerDisplayedAndPutTrueUseCase())
    // The use case runs once at construction, and the banner starts visible only when that call
    // returns false.
    private val onboardingBannerFlow = onboardingBannerState.asStateFlow()

    // 롱프레스/섹션 관리 등 UI 상태
    private val uiStateMutable = MutableStateFlow<TeamChatSectionAction?>(null)
    // Null means no transient UI is pending. Each handler below replaces the whole value rather
    // than merging into it.
    private val uiStateFlow = uiStateMutable.asStateFlow()

    // When the selected channel changes, the previous channel's section subscription is cancelled
    // before the new one starts.
    private val teamChatSectionsFlow = observeManagerState().flatMapLatest { (channelId, managerId) ->
        getTeamChatSectionsFlowUseCase(channelId, managerId)
    }

    // 팀챗 목록 (소켓 연결 시마다 다시 구독)
    private val zalsaNiaSource = observeManagerState().flatMapLatest { (channelId, managerId) ->
        getSocketConnectedListenerUseCase(channelId).flatMapLatest {
            // Every emission of the socket state flow cancels and restarts the chat list
            // subscription, so each reconnect yields a fresh list.
            getZalsaNiaFlowUseCase(channelId, managerId)
        }
    }

    // 섹션 접기/펼치기 상태
    private val expandStatesFlow = observeManagerState().flatMapLatest { (channelId, managerId) ->
        getTeamChatSectionExpandStatesUseCase(channelId, managerId)
    }

    // 추천 대화방 플로우 (실패 시 빈 목록)
    private val recommendZalsaNiaFlow: StateFlow<List<ChatEntry>> = observeManagerState()
        .flatMapLatest { (channelId, managerId) ->
            getRecommendZalsaNiaUseCase(channelId, managerId)
        }
        .catch { emit(emptyList()) }
        .stateIn(
            viewModelScope,
            sharingControl.get(Action.FetchRecommend),
            emptyList()
        )

    // 다이렉트 챗 생성 중 여부 (true인 동안 목록 상태를 내보내지 않음)
    private val isLoadingState = MutableStateFlow(false)

    // 외부 소스/플래그들을 합성하여 단일 로딩 상태로 표준화
    private val loadStateFlow: StateFlow<LoadState<TeamChatListUiState>> = combine(
        zalsaNiaSource,
        teamChatSectionsFlow,
        expandStatesFlow,
        recommendZalsaNiaFlow,
        isLoadingState
    ) { zalsaNia, sections, expandStates, recommendations, isLoading ->
        if (isLoading) return@combine null

        // `first` throws `NoSuchElementException` if no chat is the user's personal chat. This
        // chat is kept out of both the unread section and the sectionized lists.
        val myPersonalChat = zalsaNia.first { it.isMyPersonalChat }

        // The unread section is null when there are no unread chats besides the personal one. Its
        // expand state is stored under a fixed key rather than a section id.
        val unreadSection = zalsaNia
            .filter { it.hasBadge && !it.isMyPersonalChat }
            .takeIf { it.isNotEmpty() }
            ?.let { UnreadSectionState(it.toImmutableList(), expandStates.isExpanded("UNREADS_SECTION_TOGGLE_ID")) }

        // Chats whose `sectionId` matches none of the sections are grouped but never shown below.
        val chatsBySection = zalsaNia
            .filter { it != myPersonalChat }
            .groupBy { it.teamChatSectionId }

        // Sections are listed by ascending rank, so ranks 3, 1, 2 appear as 1, 2, 3. A section
        // with no chats still appears, with an empty list.
        val sectionizedItems = sections
            .sortedBy { it.rank }
            .map { section ->
                TeamChatListSectionizedItem(
                    section,
                    (chatsBySection[section.id] ?: emptyList()).toImmutableList(),
                    expandStates.isExpanded(section.id)
                )
            }

        // Example: with a personal chat, two unread group chats and sections A and B, the content
        // holds the personal chat, an unread section of two, and A and B with their own chats,
        // including those unread ones.
        TeamChatListUiState(
            myPersonalChat,
            unreadSection,
            sectionizedItems.toImmutableList(),
            recommendations.toImmutableList()
        )
    }
        .filterNotNull()
        .asLoadState()
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, sharingControl.get(Action.FetchChats), LoadingState)

    // 스켈레톤 표시 여부(채널 로딩 중이거나 목록 로딩 중일 때 true)
    private val shouldShowSkeletonFlow: StateFlow<Boolean> = if (fromTab) {
        // When opened from a tab, the skeleton follows only channel loading and starts hidden.
        observeUpgradeNeeded().ensureSkeletonDuration()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
    } else {
        // Otherwise the skeleton also shows while the list is still `LoadingState`, and it starts
        // visible.
        combine(observeUpgradeNeeded(), loadStateFlow) { isChannelLoading, loadState ->
                isChannelLoading || loadState is LoadingState
            }
            .ensureSkeletonDuration().stateIn(viewModelScope, SharingStarted.WhileSubscribed(), true)
    }

    // 권한 액션 (팀챗 읽기 권한 유도 등)
    private val permissionActionMutable = MutableSharedFlow<Permission.Action>(
        replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    // With no replay and a buffer of one that drops the oldest value, `tryEmit` never suspends. An
    // action sent while nobody collects is lost.
    private val permissionActionFlow: SharedFlow<Permission.Action> = permissionActionMutable

    // 조인 가능한 그룹 조회 요청
    private val errorEventsMutable = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    // 조인 가능한 그룹 존재 여부 (실패 시 false)
    private val joinGroupResultFlow: Flow<Boolean> = errorEventsMutable.mapLatest {
        // Each trigger runs the count request, and `mapLatest` cancels a request still in flight
        // when a newer trigger arrives. A failure emits false. This flow is cold and not shared,
        // so each collector runs its own requests, and only triggers sent while it collects reach
        // it.
        getJoinableGroupsCountRequestUseCase(fetchCurrentChannelId()) > 0
    }.catch { emit(false) }

    // 분류에서 제거된 대화방의 섹션 이벤트
    private val sectionClickMutable = MutableSharedFlow<Event2<TeamChatSection>>()
    // This flow and the event flows below have no buffer. `emit` suspends until every current
    // subscriber takes the value, and it is dropped when there are none.
    private val sectionClickFlow = sectionClickMutable.asSharedFlow()

    // 대화방 열기 이벤트
    private val chatOpenMutable = MutableSharedFlow<Event2<ChatTypeAndId>>()
    private val chatOpenFlow = chatOpenMutable.asSharedFlow()

    // 추천 대화방 중단 클릭 이벤트
    private val directChatMutable = MutableSharedFlow<Event2<Unit>>()
    val directChatFlow = directChatMutable.asSharedFlow()

    // 팀챗 섹션 온보딩 배너 클릭 이벤트
    private val onboardingClickMutable = MutableSharedFlow<Unit>()
    private val onboardingClickFlow = onboardingClickMutable.asSharedFlow()

    fun getTeamChatSectionEvents() = sectionClickFlow

    fun getPermissionActionFlow() = permissionActionFlow

    fun getUiStateFlow() = uiStateFlow

    // Handlers read the latest content from this same flow, so while it is still loading they see
    // no content.
    fun getLoadStateFlow() = loadStateFlow

    fun getOnboardingBannerFlow() = onboardingBannerFlow

    fun getShouldShowSkeletonFlow() = shouldShowSkeletonFlow

    fun getChatOpenFlow() = chatOpenFlow

    @JvmName("getDirectChatEvents")
    fun getDirectChatFlow() = directChatFlow

    fun getOnboardingClickFlow() = onboardingClickFlow

    fun getJoinGroupResultFlow() = joinGroupResultFlow


    /**
    *   UI 상태 초기화
    */
    fun clearUiState() {
        // Setting the value to null ends any long press, section plus or section management state.
        uiStateMutable.update { null }
    }

    /**
     * 롱프레스 대화방 정보 스냅샷 UI 이벤트 발행.
     */
    fun onChatLongPress(teamChat: TeamChatModel) {
        viewModelScope.launch {
            // Returns without changing the UI state when no idle content exists yet.
            val sections = getLoadStateFlow().idleValueOrNull()?.sectionizedItems?.map {
                it.teamChatSection
            } ?: return@launch

            // Throws `NoSuchElementException` if the chat's `sectionId` is not among the current
            // sections. The third argument is true when none of the sections is custom.
            uiStateMutable.update {
                // 선택된 채팅이 속한 섹션 정보
                val sectionInfo = sections.first { it.id == teamChat.teamChatSectionId }

                TeamChatSectionAction.ChatLongPress(
                    teamChat,
                    sectionInfo.type,
                    sections.hasCustomSection().not()
                )
            }
        }
    }

    /**
     * 섹션 접기/펼치기 상태 저장.
     *  - 현재 펼침 상태를 반전하여 전달
     */
    fun onExpandSectionClick(teamChatSectionId: String, isExpanded: Boolean) {
        viewModelScope.launch {
            val (channelId, managerId) = fetchDataState()
            // The stored state is the inverse of the state passed in, so a section reported as
            // expanded (true) is saved as collapsed (false).
            updateTeamChatSectionExpandStateUseCase(channelId, managerId, teamChatSectionId, !isExpanded)
        }
    }

    /**
     * 추천 대화방 클릭
     *  - 그룹 추천: 해당 그룹 대화방 열기
     *  - 매니저 추천: 다이렉트 챗 생성 후 열기 (생성 중에는 로딩 상태 유지)
     */
    fun onRecommendChatClick(recommendation: ChatEntry) {
        viewModelScope.launch {
            when (recommendation) {
                is TeamChatSummary -> {
                    // A `TeamChatSummary` opens the existing chat by its group's id as a Group
                    // chat, with no request.
                    chatOpenMutable.emit(Event2(ChatTypeAndId(ChatType.Group, recommendation.group.id)))
                }

                is RecommendedDirectChat -> {
                    // While this flag is true, the combine returns null, `filterNotNull` drops it,
                    // and the list keeps its last content instead of reflecting interim changes.
                    isLoadingState.update { true }
                    val directChatResponse = createDirectChatUseCase(fetchCurrentChannelId(), listOf(recommendation.manager.id))
                    // The open event is emitted only after the direct chat request returns. If the
                    // request throws, no event is sent.
                    chatOpenMutable.emit(Event2(ChatTypeAndId(ChatType.DirectChat, directChatResponse.directChat.id)))
                    // 로딩 상태 해제 전 잠시 대기
                    delay(500)
                }
            }
        }.invokeOnCompletion {
            // `invokeOnCompletion` runs on success, failure or cancellation, so the busy flag is
            // cleared in every case, after the 500 ms wait on the normal path.
            isLoadingState.update { false }
        }
    }

    /**
     * 팀챗 대화방을 분류에서 제거.
     *  - 제거 후 대화방이 속했던 섹션 정보를 이벤트로 발행
     */
    fun onRemoveChatFromSectionClick(teamChat: TeamChatModel) {
        viewModelScope.launch {
            val (channelId, managerId) = fetchDataState()

            // The section is fetched again after removal, so the event carries the section as
            // stored now. A null `teamChatSectionId` is passed on as an empty string.
            val chatSession = removeTeamChatFromSectionUseCase(channelId, teamChat)
            val teamChatSection = getTeamChatSectionUseCase(
                channelId,
                managerId,
                chatSession?.teamChatSectionId.orEmpty()
            )
            sectionClickMutable.emit(Event2(teamChatSection ?: return@launch))
        }
    }

    /**
     * 섹션 '+' 버튼 클릭 시
     *  - 이 섹션에 추가할 수 있는 대화방이 있는지 판단해 UI 상태에 전달
     */
    fun onSectionPlusButtonClick(teamChatSection: TeamChatSection) {
        viewModelScope.launch {
            // Collects every chat shown in any section. This includes unread chats but never the
            // personal chat. The result is empty when no content is loaded.
            val zalsaNia = getLoadStateFlow().idleValueOrNull()?.sectionizedItems?.flatMap {
                it.zalsaNia
            }?.toList() ?: emptyList()
            uiStateMutable.update {
                TeamChatSectionAction.SectionPlus(
                    teamChatSection,
                    zalsaNia.any {
                        // Example: for a Group section, a group chat already in it does not count,
                        // but a group chat in another section does, and a direct chat does not.
                        // One match is enough to make the flag true.
                        !it.isMyPersonalChat && it.teamChatSectionId != teamChatSection.id && when (teamChatSection.type) {
                            TeamChatSectionType.DirectChat -> it.chatType.isDirectChat
                            // Any other section type accepts chats of every type.
                            TeamChatSectionType.Group -> it.chatType.isGroup
                            else -> true
                        }
                    }
                )
            }
        }
    }

    /**
     * 추천 대화방 중단 클릭 이벤트 발행
     */
    fun onStopRecommendZalsaNiaClick() {
        viewModelScope.launch {
            // Only signals the screen. The stop request itself is sent by
            // `stopRecommendZalsaNia`.
            directChatMutable.emit(Event2(Unit))
        }
    }

    /**
     * 팀챗 섹션 온보딩 배너 클릭 시
     * - 클릭 이벤트 발행 후 300ms 뒤 배너 숨김
     */
    fun onTeamChatSectionOnboardingBannerClick() {
        viewModelScope.launch {
            onboardingClickMutable.emit(Unit)
            // The click event goes out first, and the banner is hidden 300 ms later.
            delay(300)
            onboardingBannerState.update { false }
        }
    }

    /**
     * 대화방 읽음 처리 요청
     */
    fun readChat(chatType: ChatType, chatId: String) {
        viewModelScope.launch {
            // The request runs without a result, and the list changes only through its own
            // upstream flows.
            readChatRequestUseCase(fetchCurrentChannelId(), chatType, chatId)
        }
    }

    /**
     * 대화방 나가기 요청
     */
    fun leaveChat(chatType: ChatType, chatId: String) {
        viewModelScope.launch {
            leaveChatRequestUseCase(fetchCurrentChannelId(), chatType, chatId)
        }
    }

    fun onSectionSelected(teamChatSection: TeamChatSection) {
        // Replaces any other pending UI state with section management for this section.
        uiStateMutable.update { TeamChatSectionAction.SectionManagement(teamChatSection) }
    }

    /**
     * 추천 대화방 중단 요청
     * - 완료 후 추천 목록 수집 재시작
     */
    fun stopRecommendZalsaNia() {
        viewModelScope.launch {
            stopRecommendZalsaNiaUseCase.loadTeamChat(fetchCurrentChannelId())
            // The recommendation collection restarts only after the stop request returns, so the
            // new collection runs after the stop has completed.
            sharingControl.restart(Action.FetchRecommend)
        }
    }

    /**
     * 채팅 목록 새로고침
     * - 채팅 목록 수집을 재시작
     */
    fun refreshChats() {
        // Restarts collection of the combined list and of all its upstream subscriptions, with no
        // request of its own.
        sharingControl.restart(Action.FetchChats)
    }

    /**
     * 조인 가능한 그룹 조회
     * - 팀챗 전체 읽기 권한이 있으면 조회 요청, 없으면 권한 액션 발행
     */
    fun fetchJoinableGroups() {
        viewModelScope.launch {
            val (channelId, managerId) = fetchDataState()
            // Either branch uses `tryEmit`, so the coroutine never waits on a collector.
            if (hasTeamChatReadPermissionScopeAllUseCase(channelId, managerId))
                errorEventsMutable.tryEmit(Unit)
            else
                permissionActionMutable.tryEmit(Permission.Action.TeamChatRead)
        }
    }

    // Carried by chat open events so the screen knows which kind of chat to open and its id.
    data class ChatTypeAndId(val chatType: ChatType, val chatId: String)

    companion object
}
