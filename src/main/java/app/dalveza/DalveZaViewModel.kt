/*
 * Keeps the team call screen state. Each socket connected event triggers a fresh read of team meet
 * histories, which are persisted and then pushed to the screen. Group and direct chat socket
 * messages are mirrored into two in-memory maps keyed by chat id, and startMeetSession reads the
 * group map for a temporary code and password. Init blocks and property initializers run in
 * declaration order, so bus and socketMessages exist before the second init block starts
 * collecting.
 *
 * Builds the team call history screen for the current channel and manager, and handles the actions
 * the screen starts. Channel changes rebuild one combined flow. That flow joins tutorial
 * completion, the remove-history sheet flag, paged meet histories with recommended managers, chats
 * updated over the socket, and the channel's managers. The result is mapped into a
 * ChannelHistoryState that stays LoadingState until every source has emitted. Histories are
 * reloaded from the first page whenever the socket reports channel types, are extended by cursor
 * paging, and get new entries pushed over the socket. One-shot UI effects go out on events, and
 * meet request failures go out on stateEvents, which replays the latest one.
 *
 * Turns a selected channel and manager state into streams of team meet data: whether the all-day
 * text is visible, whether the tutorial is completed, and a pair of visible meet histories plus
 * online managers. Histories live in the shared meetEventHistoriesState, which
 * subscribePelroNiaEventHistories fills: it resets it to Initial on every channel change, loads
 * the first page once the socket reports Joined, and then applies create and delete events from
 * meetEventHistoryBus. The public history stream only reads that state, so histories appear only
 * while the subscription is running and has emitted; before that it yields empty history lists.
 */
package app.dalveza

import account.socket.ConnectionEvent
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callhistory.component.CallHistoryDescriptionType
import app.callhistory.component.CallHistoryProfileType
import app.callhistory.component.MeetHistoryItem
import app.error.ErrorHandleDelegate
import app.error.Event2
import app.manager.list.ManagerOnlineItem
import app.manager5.ManagerNameFormatter
import app.manager6.GetChannelManagersUseCase
import app.manager6.GetManagerUseCase
import app.meet.request.MeetRequestFailure
import app.meet.request.RequestMeetStateMachine
import app.meet4.MeetEventHistoryRemover
import app.meet4.SocketEventsUseCase
import app.socket2.ConnectionState
import app.usecase2.CreateDirectChatRequestUseCase
import com.dordavel.channel.desk.android.enumerate.MessageAction
import com.dordavel.channel.desk.android.feature.main2.ChannelIdState
import com.dordavel.channel.desk.android.feature.main2.MainViewModelContract
import com.dordavel.channel.desk.android.feature.main2.ensureSkeletonDuration
import com.dordavel.channel.desk.android.model.entity.nameDesc.getDescription
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import com.dordavel.channel.desk.android.model.event.DirectChatSocketData
import com.dordavel.channel.desk.android.model.event.GroupSocketData
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import app.extensions.idleValueOrNull
import com.dordavel.channel.desk.android.model.response.MeetEventHistoryBundle
import app.extensions.takeUntilIdleState
import feature.main2.ui.ManagerWithOnlineListItemState
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.MeetMode
import io.channel.desk.android.domain.model.DirectChat
import io.channel.desk.android.domain.model.Group
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.alias.Emoji
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pelronia.CompletePelroNiaTutorialUseCase
import pelronia.GetMeetEventHistoriesUseCase
import pelronia.GetMeetHistoryTeamChatRecommendationsUseCase
import pelronia.MeetEventHistoryUseCase
import pelronia.ObservePelroNiaTutorialUseCase
import presence.resolvePresenceOrDefault
import app.managerquery.AwaitGetManagerUseCase
import repository.ChatStateRepository
import usecase.GetMyAccountUseCase

/**
 * State holder for DalveZa. Keeps group and direct chats updated from socket events
 * and provides the team meet histories together with recommendations.
 */
class DalveZaViewModel(
    savedStateHandle: SavedStateHandle,
    mainViewModelDelegate: MainViewModelContract,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
    private val isPelroNiaTutorialCompletedUseCase: ObservePelroNiaTutorialUseCase,
    private val completePelroNiaTutorialUseCase: CompletePelroNiaTutorialUseCase,
    private val joinMeetEventHistoriesSocketUseCase: SocketEventsUseCase,
    private val getPelroNiaHistoriesUseCase: GetMeetEventHistoriesUseCase,
    private val deleteMeetEventHistoryUseCase: MeetEventHistoryRemover,
    private val getMeetHistoryTeamChatRecommendationUseCase: GetMeetHistoryTeamChatRecommendationsUseCase,
    private val createDirectChatRequestUseCase: CreateDirectChatRequestUseCase,
    private val awaitGetManagerUseCase: AwaitGetManagerUseCase,
    private val awaitGetLocalManagerUseCase: GetManagerUseCase,
    private val getMyAccountUseCase: GetMyAccountUseCase,
    private val socketRepository: ChatStateRepository,
    private val deleteAllPelroNiaEventHistoryUseCase: MeetEventHistoryUseCase,
    private val getManagersFlowByChannelIdUseCase: GetChannelManagersUseCase,
    private val requestMeetStateMachine: RequestMeetStateMachine,
    private val application: Application,
    private val persistence: DalveZaPersistence,
    private val subscribePelroNiaEventHistoriesUseCase: SubscribePelroNiaEventHistoriesUseCase,
    private val getTeamChatRecommendationUseCase: GetMeetHistoryTeamChatRecommendationsUseCase,
    private val meetService: MeetService,
    private val pelroNiaEventHistoryPredicate: PelroNiaEventHistoryPredicate,
) : ViewModel(),
    MainViewModelContract by mainViewModelDelegate,
    ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    init {
        // collectLatest cancels only an unfinished setup call. The job launched in
        // subscribePelroNiaEventHistoriesAsync belongs to viewModelScope and keeps running after a
        // newer event arrives.
        viewModelScope.launch {
            SocketConnectionStateStore.lastConnectionEvent
                .filterIsInstance<ConnectionState.SocketConnectedEvent>()
                .collectLatest {
                    // Runs on every connected event, reconnects included, so histories are read
                    // again each time.
                    setupPelroNiaHistorySubscription()
                }
        }
    }

    /**
     * Only Loaded states pass, and flatMapLatest drops the inner flow of an older state once a
     * newer one arrives. For example, histories [a, b] emit ([a, b], []), while an empty history
     * list emits ([], recs) for each recommendation update.
     */
    fun getPelroNiaHistoriesAndRecommendManagersStream(channelId: String, userId: String):
        Flow<Pair<List<PelroNiaHistory>, List<PelroNiaRecommendation>>> =
        pelroNiaEventHistories
            .filterIsInstance<PelroNiaHistoriesState.Loaded>()
            .flatMapLatest { state ->
                if (state.pelroNiaHistories.isEmpty()) {
                    // Emits one pair for each recommendation list, always paired with an empty
                    // history list.
                    getTeamChatRecommendationUseCase(channelId = channelId, userId = userId)
                        .transformLatest { recommendations ->
                            emitAll(flowOf(emptyList<PelroNiaHistory>() to recommendations))
                        }
                } else {
                    // Non-empty histories are emitted once with no recommendations, so the two
                    // lists are never both non-empty.
                    flowOf(state.pelroNiaHistories to emptyList())
                }
            }

    /**
     * Refreshes the subscribed team meet histories.
     */
    fun refreshSubscribes(channelId: String, userId: String) {
        subscribePelroNiaEventHistoriesUseCase.refreshSubscribes(channelId, userId)
    }

    private suspend fun setupPelroNiaHistorySubscription() {
        // Clears the once-only tracking before subscribing again, so those analytics can fire
        // again after a reconnect.
        PelroNiaAnalyticsTracker.clearUniqueTrackOnce()
        subscribePelroNiaEventHistoriesAsync()
    }

    private fun subscribePelroNiaEventHistoriesAsync() {
        viewModelScope.launch {
            // first() takes a single snapshot and then stops collecting, so later emissions are
            // not followed here.
            val latestPelroNiaHistories = subscribePelroNiaEventHistoriesUseCase().first()
            // Persisting happens before the state update, so the rows are stored before the screen
            // sees them.
            persistPelroNiaHistories(latestPelroNiaHistories.pelroNiaHistories)
            updatePelroNiaHistories(
                histories = latestPelroNiaHistories.pelroNiaHistories,
                showSnackbarOnStatusUpdate = true,
            )
        }
    }

    private suspend fun persistPelroNiaHistories(histories: List<PelroNiaHistory>) {
        // Calls update once per history, in list order. An exception stops the loop and also skips
        // the state update.
        histories.forEach { history ->
            persistence.update(history)
        }
    }

    // ================== Socket handling ==================

    private val bus = SocketEventBusProvider.get()

    /**
     * Raw socket messages emitted by the event bus.
     */
    private val socketMessages: Flow<Any?> = bus.messages

    /**
     * Collects group and direct chat socket data which belongs to the current channel.
     */
    init {
        viewModelScope.launch {
            // Two separate collectors read the same bus flow, one for each socket data type.
            socketMessages
                .filterIsInstance<GroupSocketData>()
                .filter { it.group.channelId == fetchDataState().channelId }
                .collect { groupSocketData ->
                    updateSocketGroups(groupSocketData)
                }
        }
        viewModelScope.launch {
            socketMessages
                .filterIsInstance<DirectChatSocketData>()
                .filter { it.directChat.channelId == fetchDataState().channelId }
                .collect { directChatSocket ->
                    updateSocketDirectChats(directChatSocket)
                }
        }
    }

    /**
     * Create and Update both put the group under its id, so a repeated Create replaces the earlier
     * entry. Deleting an unknown id leaves the contents unchanged.
     */
    private fun updateSocketGroups(groupSocketData: GroupSocketData) {
        socketUpdatedGroupChats.update { currentChats ->
            when (groupSocketData.messageAction) {
                MessageAction.Create,
                MessageAction.Update,
                -> currentChats.toMutableMap().apply { put(groupSocketData.group.id, groupSocketData.group) }

                MessageAction.Delete,
                -> currentChats.toMutableMap().apply { remove(groupSocketData.group.id) }
            }
        }
    }

    /**
     * Uses the same upsert and delete rules as updateSocketGroups, keyed by direct chat id.
     */
    private fun updateSocketDirectChats(directChatSocket: DirectChatSocketData) {
        socketUpdatedDirectChats.update { currentChats ->
            when (directChatSocket.messageAction) {
                MessageAction.Create,
                MessageAction.Update,
                -> currentChats.toMutableMap().apply { put(directChatSocket.directChat.id, directChatSocket.directChat) }

                MessageAction.Delete,
                -> currentChats.toMutableMap().apply { remove(directChatSocket.directChat.id) }
            }
        }
    }

    /**
     * Starts a group meet session with the temporary code and password of the matching group chat.
     */
    fun startMeetSession(pelroNiaHistory: PelroNiaHistory?, groupSocketData: GroupSocketData?) {
        // A TwcException is shown as a toast; any other exception propagates to the caller.
        try {
            when {
                // On Create, the group is looked up in the cached map rather than read from
                // groupSocketData. If the collector has not stored it yet, code and password fall
                // back to empty strings.
                groupSocketData?.messageAction == MessageAction.Create -> {
                    meetService.startGroupMeetSession(
                        context = application,
                        code = socketUpdatedGroupChats.value[groupSocketData.group.id]?.tempCode ?: "",
                        password = socketUpdatedGroupChats.value[groupSocketData.group.id]?.password ?: "",
                    )
                }

                // With no socket data, the history's groupId selects the cached group. Any other
                // combination, such as Update or Delete data or a history without a groupId, does
                // nothing.
                groupSocketData == null && pelroNiaHistory?.groupId != null -> {
                    meetService.startGroupMeetSession(
                        context = application,
                        code = socketUpdatedGroupChats.value[pelroNiaHistory.groupId]?.tempCode ?: "",
                        password = socketUpdatedGroupChats.value[pelroNiaHistory.groupId]?.password ?: "",
                    )
                }

                else -> Unit
            }
        } catch (twcException: TwcException) {
            // A toast appears only when the exception has a non-null message.
            twcException.message?.let { AppHelper.showToastExt(it) }
        }
    }

    /**
     * Marks the subscribed histories as watched.
     */
    fun checkWatchSubscribedHistories(channelId: String, userId: String) {
        // Delegates to the use case; this view model keeps no watched state of its own.
        subscribePelroNiaEventHistoriesUseCase.checkWatchSubscribedHistories(
            channelId = channelId,
            userId = userId,
        )
    }

    /**
     * Paging cursor for meet histories. It is null before the first page arrives and again once
     * the server returns no next cursor, and fetchNextPageOfPelroNiaHistories does nothing while
     * it is null. The first page and every later page overwrite it with the response's next value.
     */
    private var nextCursor: Long? = null

    /**
     * checkNotNull throws IllegalStateException when the "fromTab" key is absent, so creating this
     * view model needs that argument. The value picks which skeleton flow is built below.
     */
    private val fromTab: Boolean = checkNotNull(savedStateHandle.get<Boolean>("fromTab"))

    /**
     * Initial means no page has loaded yet. getHistoriesWithRecommendations filters Initial out,
     * so screenState's combine cannot emit, and the screen stays LoadingState until the first
     * Emitted value is set.
     */
    private val pelroNiaHistoriesState: MutableStateFlow<HistoriesState> = MutableStateFlow(HistoriesState.Initial)
    private val isRemoveHistoryBottomSheetShowingState = MutableStateFlow(false)

    /**
     * A MutableSharedFlow with no replay and no buffer. emit waits for current collectors, and an
     * effect emitted while nobody collects events is dropped.
     */
    private val eventChannel = MutableSharedFlow<DalveZaEffect>()
    val events: SharedFlow<DalveZaEffect> = eventChannel.asSharedFlow()

    /**
     * replay = 1, so a collector that subscribes later still gets the most recent meet request
     * failure, wrapped in Event2.
     */
    private val stateChannel = MutableSharedFlow<Event2<MeetRequestFailure>>(replay = 1)
    val stateEvents: SharedFlow<Event2<MeetRequestFailure>> = stateChannel.asSharedFlow()

    /**
     * Chats pushed over the socket, keyed by chat id. A later event with the same id replaces the
     * earlier one. toCallHistoryListItemState prefers these entries over the chat stored in a
     * history bundle.
     */
    private val socketUpdatedDirectChats: MutableStateFlow<Map<String, DirectChat>> = MutableStateFlow(emptyMap())
    private val socketUpdatedGroupChats: MutableStateFlow<Map<String, Group>> = MutableStateFlow(emptyMap())

    /**
     * flatMapLatest cancels and rebuilds the whole combine whenever a distinct channel state
     * arrives, so no data from a previous channel leaks into the new one. combine emits only after
     * all five sources have produced a value. Every later change from any source re-runs the
     * suspending mapping, which may look managers up for each history. With WhileSubscribed the
     * upstream stops when the screen stops collecting, and LoadingState is the value until the
     * first IdleState.
     */
    private val screenState: StateFlow<LoadState<ChannelHistoryState>> = channelState.distinctUntilChanged()
        .flatMapLatest { channelIdState ->
            combine(
                isPelroNiaTutorialCompletedUseCase(),
                isRemoveHistoryBottomSheetShowingState,
                getHistoriesWithRecommendations(channelIdState.channelId, channelIdState.managerId),
                combine(socketUpdatedGroupChats, socketUpdatedDirectChats) { groupChats, directChats ->
                    groupChats to directChats
                },
                getManagersFlowByChannelIdUseCase(channelIdState.channelId)
            ) { isPelroNiaTutorialCompleted,
                isRemoveHistoryBottomSheetShowing,
                (pelroNiaHistories, recommendedManagers),
                (socketUpdatedGroupChats, socketUpdatedDirectChats),
                managers ->
                DalveZaScreenState(
                    channelId = channelIdState.channelId,
                    managerId = channelIdState.managerId,
                    isPelroNiaTutorialCompleted = isPelroNiaTutorialCompleted,
                    isRemoveHistoryBottomSheetShowing = isRemoveHistoryBottomSheetShowing,
                    pelroNiaHistories = pelroNiaHistories,
                    recommendedManagers = recommendedManagers,
                    socketUpdatedGroupChats = socketUpdatedGroupChats,
                    socketUpdatedDirectChats = socketUpdatedDirectChats,
                    managers = managers
                )
            }.map { IdleState(toDalveZaScreenState(it)) }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), LoadingState)

    /**
     * Despite its name, this flow holds whether the skeleton should be shown. From a tab it
     * follows shouldShowSkeleton alone and starts at false. Otherwise it starts at true and stays
     * true while either the skeleton flag is set or screenState is still LoadingState.
     */
    private val isPelroNiaTutorialCompleted: StateFlow<Boolean> = if (fromTab) {
        shouldShowSkeleton
            .ensureSkeletonDuration()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
    } else {
        // Example: skeletonShowing false with loadState LoadingState gives true, and
        // skeletonShowing false with an IdleState gives false. ensureSkeletonDuration is applied
        // after the combine in both branches.
        combine(
            shouldShowSkeleton,
            screenState.takeUntilIdleState()
        ) { skeletonShowing, loadState ->
            skeletonShowing || loadState is LoadingState
        }
            .ensureSkeletonDuration()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), true)
    }

    init {
        viewModelScope.launch {
            // collectLatest cancels the previous subscribePelroNiaEventHistories on each new
            // emission. That stops the old socket collection and any pending first-page load, then
            // starts both again. The existing list is not reset to Initial, so it stays visible
            // until the new first page replaces it.
            socketRepository.observeChannelTypes(getCurrentUserId())
                .collectLatest {
                    subscribePelroNiaEventHistories()
                }
        }
        viewModelScope.launch {
            // Keeps only Group events whose channelId matches the current channel, read when each
            // event arrives, so groups from other channels never enter the map.
            socketRepository.observeEvents()
                .filterIsInstance<Group>()
                .filter { group -> group.channelId == fetchDataState().channelId }
                .collect { group ->
                    socketUpdatedGroupChats.update { current ->
                        current + (group.id to group)
                    }
                }
        }
        // Same filtering as for groups, but for DirectChat events, which are stored in
        // socketUpdatedDirectChats.
        viewModelScope.launch {
            socketRepository.observeEvents()
                .filterIsInstance<DirectChat>()
                .filter { directChat -> directChat.channelId == fetchDataState().channelId }
                .collect { directChat ->
                    socketUpdatedDirectChats.update { current ->
                        current + (directChat.id to directChat)
                    }
                }
        }
    }

    fun getScreenState(): StateFlow<LoadState<ChannelHistoryState>> = screenState
    fun getTutorialCompletedFlow(): StateFlow<Boolean> = isPelroNiaTutorialCompleted

    /**
     * Each new Emitted history list starts a fresh recommendations request. flatMapLatest cancels
     * a request still running when a newer list arrives, so the pair always holds the latest
     * histories. The channel and manager ids are the ones screenState captured for the current
     * channel.
     */
    private fun getHistoriesWithRecommendations(
        channelId: String,
        managerId: String
    ): Flow<Pair<List<MeetEventHistoryBundle>, List<ManagerOnlineItem>>> =
        pelroNiaHistoriesState
            .filterIsInstance<HistoriesState.Emitted>()
            .flatMapLatest { histories ->
                flow {
                    emit(
                        histories.pelroNiaHistories to
                            getMeetHistoryTeamChatRecommendationUseCase(channelId, managerId)
                    )
                }
            }

    /**
     * Marks the tutorial complete for the current user, then waits 100 ms before emitting the
     * effect. The effect is emitted only after the use case has returned.
     */
    fun completePelroNiaTutorial() {
        viewModelScope.launch {
            completePelroNiaTutorialUseCase(getCurrentUserId())
            delay(100L)
            eventChannel.emit(DalveZaEffect.DeploySearchingManagerForNorroTraActivity)
        }
    }

    fun hideRemoveHistoryBottomSheet() {
        isRemoveHistoryBottomSheetShowingState.value = false
    }

    fun showRemoveHistoryBottomSheet() {
        isRemoveHistoryBottomSheetShowingState.value = true
    }

    /**
     * Closes the sheet first, so the confirm dialog effect never appears over the open sheet.
     */
    fun onDeleteAllHistoriesClick() {
        viewModelScope.launch {
            isRemoveHistoryBottomSheetShowingState.value = false
            eventChannel.emit(DalveZaEffect.ShowDeleteAllHistoriesConfirmDialog)
        }
    }

    /**
     * coroutineScope returns only when both launched children finish. Cancelling this call from
     * collectLatest in init therefore cancels the socket collection and the first-page load
     * together.
     */
    private suspend fun subscribePelroNiaEventHistories(): Unit = coroutineScope {
        // new histories pushed over the socket are put on top of the loaded list
        launch {
            val channelIdState = fetchDataState()
            // A pushed bundle is put in front only when a page has already loaded and no loaded
            // history has the same id. Pushes that arrive while the state is still Initial are
            // dropped. Example: with loaded ids [b, a], pushing c gives [c, b, a], and pushing a
            // again leaves the list unchanged.
            joinMeetEventHistoriesSocketUseCase(channelIdState.channelId, channelIdState.managerId)
                .collect { bundle ->
                    pelroNiaHistoriesState.update { currentPelroNiaHistoriesState ->
                        if (currentPelroNiaHistoriesState is HistoriesState.Emitted &&
                            currentPelroNiaHistoriesState.pelroNiaHistories.none { localHistory ->
                                localHistory.meetEventHistory.id == bundle.meetEventHistory.id
                            }
                        ) {
                            HistoriesState.Emitted(listOf(bundle) + currentPelroNiaHistoriesState.pelroNiaHistories)
                        } else currentPelroNiaHistoriesState
                    }
                }
        }
        // first page of histories
        launch {
            val channelIdState = fetchDataState()
            // A null cursor requests the first page. Assigning value replaces the whole list, so
            // any push prepended before this response arrives is overwritten.
            val result = getPelroNiaHistoriesUseCase(channelIdState.channelId, channelIdState.managerId, null)
            nextCursor = result.next
            pelroNiaHistoriesState.value = HistoriesState.Emitted(result.bundles)
        }
    }

    fun fetchNextPageOfPelroNiaHistories() {
        // The null check runs before launch. Two quick calls can therefore both request the same
        // cursor, and the distinctBy below removes the duplicates this produces.
        if (nextCursor == null) return
        viewModelScope.launch {
            val channelIdState = fetchDataState()
            val response = getPelroNiaHistoriesUseCase(channelIdState.channelId, channelIdState.managerId, nextCursor)
            nextCursor = response.next
            // If histories are still Initial, the fetched page is discarded, but nextCursor has
            // already moved on.
            pelroNiaHistoriesState.update { currentHistories ->
                if (currentHistories is HistoriesState.Emitted) {
                    val prevHistories = currentHistories.pelroNiaHistories
                    val newHistories = response.bundles
                    // distinctBy keeps the first occurrence, so an entry already in the list wins
                    // over a fetched one with the same id. The result is sorted newest createdAt
                    // first. Example: prev [5, 3] and new [3, 1] give [5, 3, 1].
                    HistoriesState.Emitted(
                        (prevHistories + newHistories).distinctBy { it.meetEventHistory.id }
                            .sortedWith(compareByDescending { it.meetEventHistory.createdAt })
                    )
                } else currentHistories
            }
        }
    }

    /**
     * Creates, or obtains, a direct chat between the current user and the other manager. The meet
     * then starts in the chat whose id is returned.
     */
    fun startOneOnOneDirectChatMeet(otherManagerId: String, meetMode: MeetMode) {
        viewModelScope.launch {
            val myManagerId = getCurrentUserId()
            val directChatId = createDirectChatRequestUseCase.createDirectChat(myManagerId, listOf(otherManagerId))
            startPelroNia(meetMode, ChatType.DirectChat, directChatId)
        }
    }

    /**
     * The local list is not changed here. The toast is emitted only after the remove call returns,
     * and an exception skips it.
     */
    fun delete(meetEventHistoryId: String) {
        viewModelScope.launch {
            val channelIdState = fetchDataState()
            deleteMeetEventHistoryUseCase(channelIdState.channelId, channelIdState.managerId, meetEventHistoryId)
            eventChannel.emit(DalveZaEffect.ShowUpdateSucceedToast)
        }
    }

    fun deleteAll() {
        viewModelScope.launch {
            // Takes the channel and manager ids from the current idle screen state. While the
            // screen is still LoadingState, the call returns without deleting anything.
            val idleState = getScreenState().value.idleValueOrNull() ?: return@launch
            deleteAllPelroNiaEventHistoryUseCase.perform(idleState.channelId, idleState.managerId)
            eventChannel.emit(DalveZaEffect.ShowUpdateSucceedToast)
        }
    }

    /**
     * The failure that requestMeetForChatType returns is emitted on stateChannel. Because of
     * replay, it is also delivered to the next collector.
     */
    private fun startPelroNia(
        meetMode: MeetMode,
        chatType: ChatType,
        chatIdOrName: String
    ) {
        viewModelScope.launch {
            val channelIdState = fetchDataState()
            val failure = requestMeetStateMachine.requestMeetForChatType(
                channelIdState.channelId,
                channelIdState.managerId,
                chatType,
                chatIdOrName,
                meetMode
            )
            stateChannel.emit(Event2(failure))
        }
    }

    /**
     * Cases are checked in order: incomplete tutorial, then empty histories, then the history
     * list. The tutorial screen therefore wins even when histories exist.
     */
    private suspend fun toDalveZaScreenState(
        state: DalveZaScreenState
    ): ChannelHistoryState {
        // step 1: tutorial
        if (state.isTutorialIncomplete) return ChannelHistoryState.TryPelroNia(state.channelId, state.managerId)
        // step 2: no histories
        else if (state.pelroNiaHistories.isEmpty()) {
            // step 2-1: historyWithRecommendation
            if (state.recommendedManagers.size > 2) {
                return ChannelHistoryState.EmptyHistoryWithRecommendations(
                    state.channelId,
                    state.managerId,
                    state.recommendedManagers.map { toRecommendedManagerItem(it, state.managerId) }
                )
            }
            // step 2-2: emptyHistory
            else {
                return ChannelHistoryState.EmptyHistory(state.channelId, state.managerId)
            }
        }
        // step 3: history
        else {
            // Items are built one after another, and each may suspend on manager lookups. A long
            // list therefore delays the emitted state.
            val historyItems = state.pelroNiaHistories.map {
                toCallHistoryListItemState(
                    it,
                    state.socketUpdatedGroupChats,
                    state.socketUpdatedDirectChats,
                    state.managersById
                )
            }
            return ChannelHistoryState.History(
                state.channelId,
                state.managerId,
                historyItems,
                state.isRemoveHistoryBottomSheetShowing
            )
        }
    }

    private suspend fun toCallHistoryListItemState(
        bundle: MeetEventHistoryBundle,
        socketUpdatedGroupChats: Map<String, Group>,
        socketUpdatedDirectChats: Map<String, DirectChat>,
        managersById: Map<String, Manager>
    ): MeetHistoryItem {
        // The socket-updated chat with the bundle's chat id wins. Otherwise the bundle's own chat
        // is used if it has the matching type, and any other chat type resolves to null.
        val chat = when (bundle.meetEventHistory.chatType) {
            ChatType.Group -> socketUpdatedGroupChats[bundle.chat?.id] ?: bundle.chat as? Group
            ChatType.DirectChat -> socketUpdatedDirectChats[bundle.chat?.id] ?: bundle.chat as? DirectChat
            else -> null
        }

        // Without a chat or a messageMeet, the history is shown as unknown, because the fields
        // below depend on both.
        if (chat == null || bundle.messageMeet == null) return MeetHistoryItem.Unknown(bundle.meetEventHistory)
        // A direct chat with zero or one member has no other participant to name or show, so it is
        // treated as unknown.
        if (chat is DirectChat && chat.managerIds.size <= 1) return MeetHistoryItem.Unknown(bundle.meetEventHistory)

        val meetEventHistory = bundle.meetEventHistory
        val profileType = when (chat) {
            is Group -> {
                CallHistoryProfileType.EmojiProfile(chat.icon?.let(::Emoji), chat.scope)
            }
            is DirectChat -> {
                // A one-on-one chat (two ids) shows the other manager's avatar, and larger direct
                // chats show a member count. Example: four ids give CountProfile(4).
                if (chat.managerIds.size <= 2) {
                    val mySelf = fetchDataState().managerId
                    val myDirectChatOtherManagerId =
                        chat.managerIds.firstOrNull { id -> id != mySelf }
                            ?: return MeetHistoryItem.Unknown(bundle.meetEventHistory)
                    // The avatar uses only the local manager lookup. A null result still gives an
                    // ImageProfile, with a null url.
                    val manager = awaitGetLocalManagerUseCase(myDirectChatOtherManagerId)
                    CallHistoryProfileType.ImageProfile(manager?.avatarUrl)
                } else {
                    CallHistoryProfileType.CountProfile(chat.managerIds.size)
                }
            }
            else -> error("${chat::class.simpleName} type cannot exist in team call screen. input : $bundle")
        }
        val chatType = chat.chatType
        val chatId = chat.id
        val name = when (chat) {
            is Group -> chat.title ?: "<unknown>"
            is DirectChat -> {
                if (chat.managerIds.size <= 2) {
                    val myManagerId = fetchDataState().managerId
                    val myDirectChatOtherManagerId =
                        chat.managerIds.firstOrNull { id -> id != myManagerId }
                            ?: return MeetHistoryItem.Unknown(bundle.meetEventHistory)
                    // The channel's manager list is tried first and the local lookup second.
                    // "<unknown>" is used when neither finds the manager.
                    val otherManager =
                        managersById[myDirectChatOtherManagerId] ?: awaitGetLocalManagerUseCase(myDirectChatOtherManagerId)
                    otherManager?.getName() ?: "<unknown>"
                } else {
                    // For group direct chats, the current account id is excluded. Only the other
                    // members found in the channel's manager list are passed to the formatter, and
                    // "<unknown>" covers a null result.
                    val myAccountId = getMyAccountUseCase.getMyAccount()?.id
                    val otherManagerIds = chat.managerIds.filter { id -> id != myAccountId }
                    ManagerNameFormatter.joinNamesOfOthers(
                        myAccountId,
                        managersById.filter { otherManagerIds.contains(it.value.id) }.values.toList()
                    ) ?: "<unknown>"
                }
            }
            else -> error("${chat::class.simpleName} type cannot exist in team call screen. input : $bundle")
        }
        val messageMeetId = bundle.messageMeet.id
        val messageId = meetEventHistory.messageId
        // An inviter overrides direction, and a missed call counts as Missed only when nobody
        // invited. Example: a missed history with an inviter becomes Invited, and a history that
        // is neither incoming nor outgoing falls back to Inbound.
        val description = when {
            meetEventHistory.type.isMissed() && meetEventHistory.inviterId == null -> CallHistoryDescriptionType.Missed
            meetEventHistory.inviterId != null -> {
                // local cache first, then the server
                val invitedManager = awaitGetLocalManagerUseCase(meetEventHistory.inviterId)
                    ?: awaitGetManagerUseCase(meetEventHistory.channelId, meetEventHistory.inviterId)
                CallHistoryDescriptionType.Invited(
                    if (invitedManager.removed == true) null else invitedManager.getName()
                )
            }
            meetEventHistory.direction.isIncoming() -> CallHistoryDescriptionType.Inbound
            meetEventHistory.direction.isIOutgoing() -> CallHistoryDescriptionType.Outbound
            else -> CallHistoryDescriptionType.Inbound
        }
        val meetType = bundle.messageMeet.meetType
        val meetMode = bundle.messageMeet.mode
        val createdAt = meetEventHistory.createdAt
        // Read from the bundle's own chat rather than the socket-updated one. Only a Group whose
        // scope is Private counts as limited.
        val isVisibilityLimited = (bundle.chat as? Group)?.scope == Group.Scope.Private
        val isAnonymous = false
        return MeetHistoryItem.Normal(
            meetEventHistory = meetEventHistory,
            callHistoryProfileType = profileType,
            chatType = chatType,
            chatId = chatId,
            chatName = name,
            meetId = messageMeetId,
            messageId = messageId,
            callHistoryDescriptionType = description,
            meetType = meetType,
            meetMode = meetMode,
            createdAt = createdAt,
            isPrivateMeet = isVisibilityLimited,
            isMissedCallHandled = isAnonymous,
            null
        )
    }

    /**
     * Maps a recommended manager to a list row. The manager counts as online whenever its online
     * value is non-null, and isMine marks the current manager's own row.
     */
    private fun toRecommendedManagerItem(manager: ManagerOnlineItem, myManagerId: String) = ManagerWithOnlineListItemState(
        id = manager.manager.id,
        avatarUrl = manager.manager.avatarUrl,
        onlineType = resolvePresenceOrDefault(
            isManagerOnline = manager.online != null,
            isDnd = manager.manager.doNotDisturb,
        ),
        title = manager.manager.getName(),
        statusEmoji = manager.manager.statusEmoji?.let(::Emoji),
        description = manager.manager.getDescription(),
        isMine = manager.manager.id == myManagerId
    )

    /**
     * Moves the meet request state machine forward from the given failure and emits the resulting
     * failure the same way startPelroNia does.
     */
    fun updateRequestMeetState(requestMeetState: MeetRequestFailure) {
        viewModelScope.launch {
            val failure = requestMeetStateMachine.nextState(requestMeetState)
            stateChannel.emit(Event2(failure))
        }
    }

    /**
     * Separates "nothing loaded yet" from an empty loaded list, so an empty first page can still
     * reach the EmptyHistory states.
     */
    private sealed interface HistoriesState {
        data object Initial : HistoriesState
        data class Emitted(
            val pelroNiaHistories: List<MeetEventHistoryBundle>,
        ) : HistoriesState
    }

    /**
     * Holds one combined snapshot of all screen sources, which toDalveZaScreenState turns into
     * the UI state.
     */
    private data class DalveZaScreenState(
        val channelId: String,
        val managerId: String,
        val isPelroNiaTutorialCompleted: Boolean,
        val isRemoveHistoryBottomSheetShowing: Boolean,
        val pelroNiaHistories: List<MeetEventHistoryBundle>,
        val recommendedManagers: List<ManagerOnlineItem>,
        val socketUpdatedGroupChats: Map<String, Group>,
        val socketUpdatedDirectChats: Map<String, DirectChat>,
        val managers: List<Manager>,
    ) {

        val isTutorialIncomplete: Boolean = isPelroNiaTutorialCompleted.not()
        /**
         * associateBy keeps the last manager when two share an id. The map backs name lookups for
         * direct chats.
         */
        val managersById: Map<String, Manager> = managers.associateBy { it.id }

        /**
         * Lists every constructor field. The derived isTutorialIncomplete and managersById are
         * left out.
         */
        override fun toString(): String =
            "DalveZaScreenStateDataSet(channelId=$channelId, managerId=$managerId, " +
                "isPelroNiaTutorialCompleted=$isPelroNiaTutorialCompleted, " +
                "isRemoveHistoryBottomSheetShowing=$isRemoveHistoryBottomSheetShowing, " +
                "pelroNiaHistories=$pelroNiaHistories, recommendedManagers=$recommendedManagers, " +
                "socketUpdatedGroupChats=$socketUpdatedGroupChats, socketUpdatedDirectChats=$socketUpdatedDirectChats, " +
                "managers=$managers)"
    }

    // region API
    val isPelroNiaAlldayTextVisible = channelState
        .flatMapLatest { channelIdState ->
            val channelId = channelIdState.channelId
            val managerId = channelIdState.managerId
            // Each new tutorial flag replaces the previous all-day observation through
            // flatMapLatest, and every value it emits is written back with setEnableAllDayPelroNia
            // as a side effect of collecting.
            isPelroNiaTutorialCompletedUseCase(channelIdState.tutorialId)
                .map { complete ->
                    meetAlldayDataSource.observeAllDayPelroNia(channelId, managerId, complete)
                }
                .flatMapLatest { it }
                .onEach { enable ->
                    meetAlldayDataSource.setEnableAllDayPelroNia(enable)
                }
        }


    /**
     * transformLatest cancels the running branch whenever the completion flag changes, so only one
     * of the two emitAll calls is active at any time.
     */
    fun getPelroNiaHistoriesAndRecommendManagersStream(): Flow<Pair<List<MeetEventHistoryBundle>, List<ManagerOnlineItem>>> =
        isPelroNiaTutorialCompletedUseCase().transformLatest { completed ->
            if (!completed) {
                // Without the tutorial completed there are no histories, only managers to recommend
                emitAll(
                    recommendManagersStream
                        .mapLatest { managers -> emptyList<MeetEventHistoryBundle>() to managers }
                )
                // emitAll returns only if the recommend stream completes, and this return keeps
                // the completed branch from running after it.
                return@transformLatest
            }

            // combine emits nothing until both the filtered histories and the online manager list
            // have each produced at least one value.
            emitAll(
                combine(
                    meetEventHistoriesState
                        .combine(
                            hashbagBus.oneLeft
                                .asStream()
                                .map { accountChannels ->
                                    accountChannels.all
                                        .asSequence()
                                        .filter { it.shouldShow }
                                        .map { it.id }
                                        .toSet()
                                }
                                .combine(hashbagBus.isLoading.asStream()) { shouldShowChannels, isLoading ->
                                    shouldShowChannels to isLoading
                                }
                        ) { histories, (shouldShowChannels, isLoading) ->
                            when (histories) {
                                is HistoriesState.Emitted -> when {
                                    // While loading, the channel set may be partial, so histories
                                    // are hidden rather than filtered. Example: histories in
                                    // channels A and B with shouldShowChannels {A} keep only A's
                                    // entry; with isLoading true, none are kept.
                                    isLoading -> listOf<MeetEventHistoryBundle>()

                                    // Show only open channels
                                    else -> histories.pelroNiaHistories
                                        .filter {
                                            shouldShowChannels.contains(it.meetEventHistory.channelId)
                                        }
                                }

                                else -> emptyList()
                            }
                        },

                    // Don't show team meet thumbnail of offline (offline include shared)
                    onlineMap
                        .map { (_, managerOnline) ->
                            managerOnline.groupedBy().values.flatten()
                                .filterNot { it.isOffline }
                                .filterNot { it.shared }
                        },
                ) { histories, managerOnlineItems ->
                    histories to managerOnlineItems
                }
            )
        }

    // endregion API

    // region combine functions
    private fun combineShouldShow(shouldShow: Boolean, loadState: LoadState<*>): Boolean =
        shouldShow || loadState is LoadingState
    // endregion combine functions
}
