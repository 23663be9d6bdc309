/*
 * Loads the multi-console data once, builds one ChannelOperatorStatus row per channel sorted by
 * channel name, and publishes the rows as an idle UI state, or publishes an error state if loading
 * fails. After a successful load it starts three streams: operator statuses, opened assignee
 * badges and manager badges. Each stream patches rows of the current idle state and drops its
 * update while the state is loading or failed. UI input comes in through handleEvent, which
 * changes the bottom-sheet part of the state, reloads, or sends a one-shot action through events.
 * All collection runs in viewModelScope, so it ends when the view model is cleared.
 */
package com.dordavel.channel.desk.android.feature.multi_channel_setting

import androidx.lifecycle.ViewModel
import assignstatus.AssignStatusState
import badge.usecase.OpenedBadgeSocketFlowUseCase
import channel.ChannelOperatorStatus
import com.dordavel.channel.desk.android.model.api.OpenedBadge
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import app.compare.ComparisonUtils
import app.error.ErrorHandleDelegate
import app.error.Event2 as Event
import app.extensions.idleValueOrNull
import app.extensions.updateIdleValue
import java.util.concurrent.CancellationException
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import operatorstatus.OperatorStatusesFlowUseCase
import usecase.JoinAccountSocketRoomUseCase
import usecase.ManagerBadgesFlowUseCase
import usecase.MultiConsoleUseCase
import androidx.lifecycle.viewModelScope

/**
 * Error-handling members are forwarded to the injected delegate through Kotlin interface
 * delegation, so this class adds no error-handling code of its own.
 */
internal class MultiChannelSettingViewModel(
    joinAccountSocketRoomUseCase: JoinAccountSocketRoomUseCase,
    private val getMultiConsoleUseCase: MultiConsoleUseCase,
    private val getOperatorStatusesFlowUseCase: OperatorStatusesFlowUseCase,
    private val getUpdateOpenedBadgeSocketFlowUseCase: OpenedBadgeSocketFlowUseCase,
    private val getManagerBadgesFlowUseCase: ManagerBadgesFlowUseCase,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate
) : ViewModel(),
    ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    /**
     * Starting in LoadingState means the stream handlers' idleValueOrNull checks discard updates
     * until the first successful load publishes an IdleState.
     */
    private val _loadState = MutableStateFlow<LoadState<MultiChannelSettingUiState>>(LoadingState)
    val state: StateFlow<LoadState<MultiChannelSettingUiState>> = _loadState.asStateFlow()

    /**
     * replay = 1 keeps the latest action, so a collector that subscribes after the emit still
     * receives it once.
     */
    private val _events = MutableSharedFlow<Event<MultiChannelAction>>(replay = 1)
    val events: SharedFlow<Event<MultiChannelAction>> = _events.asSharedFlow()

    init {
        // The socket-room flow is collected for the view model's whole life and starts before the
        // load, whether or not the load succeeds.
        joinAccountSocketRoomUseCase.execute().launchIn(viewModelScope)
        loadInitialData()
    }

    /**
     * A row changes only when an emitted status has the row's channel id and the row's operator is
     * On, and then only operatorStatusType is replaced. Example: rows A = On(X) and B = Off with
     * an emission holding A→Y and B→Z give A = On(Y) and B still Off.
     */
    private fun handleOperatorStatusUpdate(operatorStatusIds: List<String>) {
        getOperatorStatusesFlowUseCase.execute(operatorStatusIds).onEach {
            val emittedList = it
            // The merge is built from this snapshot, and updateIdleValue writes only while the state
            // is idle, so an emission that arrives during a reload is lost.
            val currentState = state.idleValueOrNull() ?: return@onEach
            val mergedList = currentState.channelOperatorStatuses.map { status ->
                val emitted = emittedList.firstOrNull { operator ->
                    operator.channelId == status.channel.id
                }
                val operator = status.operator

                // 操作しているチャンネルは所属はOFFからONにならない。
                if (emitted != null && operator is ChannelOperatorStatus.OperatorStatus2.On) {
                    status.copy(
                        operator = operator.copy(
                            operatorStatusType = emitted.operatorStatusType.type
                        )
                    )
                } else {
                    status
                }
            }.toImmutableList()
            _loadState.updateIdleValue {
                currentState.copy(channelOperatorStatuses = mergedList)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Hides the bottom sheet and keeps the rows; it does nothing unless the state is idle.
     */
    private fun resetIdleState() {
        val currentState = state.idleValueOrNull() ?: return
        _loadState.updateIdleValue {
            currentState.copy(bottomSheetState = MultiChannelSettingUiState.BottomSheetState.Hidden)
        }
    }

    private fun loadInitialData() {
        // Going back to LoadingState makes all running stream handlers skip their writes until the
        // new IdleState is set below.
        _loadState.value = LoadingState
        viewModelScope.launch {
            val result = try {
                val multiChannelResponse = getMultiConsoleUseCase.execute()
                // Rows appear in the order ComparisonUtils.compare gives for the channels' display
                // names.
                val channels = multiChannelResponse.channels.sortedWith { a, b ->
                    ComparisonUtils.compareStrings(a.getName(), b.getName())
                }

                val channelStatuses = channels.map { channel ->
                    val manager = checkNotNull(
                        multiChannelResponse.managers.firstOrNull { it.channelId == channel.id }
                    )
                    // With no matching manager badge, the row uses the manager id as the badge id
                    // and zero counts, so later manager-badge emissions are matched against that
                    // id.
                    val managerBadge = multiChannelResponse.managerBadges.firstOrNull { it.managerId == manager.id }

                    val openedBadges = multiChannelResponse.openedBadges.filter {
                        it.channelId == channel.id
                    }
                    // The operator status is found through the manager's operatorStatusId; if none
                    // matches, an On operator carries a null type.
                    val status = multiChannelResponse.operatorStatuses.firstOrNull {
                        it.id == manager.operatorStatusId
                    }

                    ChannelOperatorStatus(
                        channel = ChannelOperatorStatus.ChannelStatus(
                            id = channel.id,
                            name = channel.getName(),
                            avatarUrl = channel.avatarUrl
                        ),
                        managerBadge = ChannelOperatorStatus.ManagerBadgeStatus(
                            id = managerBadge?.id ?: manager.id,
                            unread = managerBadge?.unread ?: 0,
                            alert = managerBadge?.alert ?: 0
                        ),
                        openedBadges = openedBadges.filter {
                            // Only assignee meet and chat badges are kept. Badges with a null id
                            // are dropped, and a null count becomes 0.
                            it.type == OpenedBadge.Type.AssigneeMeet ||
                                it.type == OpenedBadge.Type.AssigneeChat
                        }.mapNotNull {
                            it.id?.let { id ->
                                ChannelOperatorStatus.OpenedBadgeStatus(
                                    id = id,
                                    type = it.type,
                                    count = it.count ?: 0
                                )
                            }
                        },
                        operator = if (manager.operator) {
                            // The manager's operator flag alone decides On or Off; the looked-up
                            // status only supplies the type.
                            ChannelOperatorStatus.OperatorStatus2.On(status?.operatorStatusType?.type)
                        } else {
                            ChannelOperatorStatus.OperatorStatus2.Off
                        },
                        autoAssignCapacity = manager.autoAssignCapacity ?: 0
                    )
                }

                // The state is published before the streams start, so their first emissions find
                // an idle state to merge into.
                _loadState.value = IdleState(
                    MultiChannelSettingUiState(
                        channelOperatorStatuses = channelStatuses.toImmutableList(),
                        bottomSheetState = MultiChannelSettingUiState.BottomSheetState.Hidden
                    )
                )
                // The ids come from every manager in the response, not only from managers matched
                // to a channel.
                val managerIds = multiChannelResponse.managers.map { it.id }
                val operatorStatusIds = multiChannelResponse.operatorStatuses.map { it.id }
                handleOperatorStatusUpdate(operatorStatusIds)
                handleOpenedBadgeUpdate(managerIds = managerIds)
                handleManagerBadgeUpdate(managerIds)
                Result.success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result.onFailure { error ->
                if (error is CancellationException) throw error
                // The failure is wrapped by ChannelError.newInstance, and OnRetryClick runs this
                // method again from LoadingState.
                _loadState.value = ErrorState(ChannelError.newInstance(error))
            }
        }
    }

    // Passes on only assignee badges whose key is one of the given manager ids.
    private inner class OpenedBadgeFlow(
        private val upstream: Flow<OpenedBadge>,
        private val managerIds: List<String>
    ) : Flow<OpenedBadge> {
        /**
         * Filtering works by wrapping the downstream collector, so each upstream value passes
         * through OpenedBadgeFilterCollector.emit before it can reach the collector.
         */
        override suspend fun collect(collector: FlowCollector<OpenedBadge>) {
            upstream.collect(
                OpenedBadgeFilterCollector(
                    collector = collector,
                    managerIds = managerIds
                )
            )
        }
    }

    private inner class OpenedBadgeFilterCollector(
        private val collector: FlowCollector<OpenedBadge>,
        private val managerIds: List<String>
    ) : FlowCollector<OpenedBadge> {
        /**
         * The badge's key, not its channelId, is checked against the manager ids. Example: with
         * managerIds [m1, m2], an AssigneeChat badge keyed m1 passes, while a badge keyed m3 or of
         * another type is dropped.
         */
        override suspend fun emit(value: OpenedBadge) {
            val isChannel = managerIds.contains(value.key)
            val isTarget = value.type == OpenedBadge.Type.AssigneeMeet || value.type == OpenedBadge.Type.AssigneeChat
            if (isChannel && isTarget) {
                collector.emit(value)
            }
        }
    }

    /**
     * Opens the assign-status bottom sheet built from the current state's channelSummaries and
     * leaves the rows unchanged; it does nothing unless the state is idle.
     */
    private fun markLoadError() {
        val currentState = state.idleValueOrNull() ?: return
        _loadState.updateIdleValue {
            currentState.copy(
                bottomSheetState = MultiChannelSettingUiState.BottomSheetState.ShowAssignStatusBottomSheet(
                    state = AssignStatusState(
                        channelAssignedChatsList = currentState.channelSummaries
                    )
                )
            )
        }
    }

    /**
     * Each filtered badge goes to the row whose channel id equals the badge's channelId; badges
     * without an id are ignored. An unknown id is appended, and a known id only has its count
     * replaced. Example: [b1:2] with b1 count 5 becomes [b1:5], and then b2 count 1 gives [b1:5,
     * b2:1].
     */
    private fun handleOpenedBadgeUpdate(managerIds: List<String>) {
        val openedBadgeFlow = getUpdateOpenedBadgeSocketFlowUseCase.observeOpenedBadge()
        val filteredFlow = OpenedBadgeFlow(
            upstream = openedBadgeFlow,
            managerIds = managerIds
        )

        filteredFlow.onEach { openedBadge ->
            val currentState = state.idleValueOrNull() ?: return@onEach
            val badgeId = openedBadge.id ?: return@onEach
            val mergedList = currentState.channelOperatorStatuses.map { channelOperatorStatus ->
                val isSameChannel = channelOperatorStatus.channel.id == openedBadge.channelId
                if (isSameChannel) {
                    val currentBadgesIds = channelOperatorStatus.openedBadges.map {
                        it.id
                    }
                    val notExists = currentBadgesIds.contains(badgeId).not()
                    val openedBadges = if (notExists) {
                        channelOperatorStatus.openedBadges.toMutableList().apply {
                            add(
                                ChannelOperatorStatus.OpenedBadgeStatus(
                                    id = badgeId,
                                    type = openedBadge.type,
                                    count = openedBadge.count ?: 0
                                )
                            )
                        }
                    } else {
                        channelOperatorStatus.openedBadges.map {
                            if (it.id == badgeId) {
                                it.copy(count = openedBadge.count ?: 0)
                            } else {
                                it
                            }
                        }
                    }
                    channelOperatorStatus.copy(
                        openedBadges = openedBadges
                    )
                } else {
                    channelOperatorStatus
                }
            }.toImmutableList()
            _loadState.updateIdleValue {
                currentState.copy(channelOperatorStatuses = mergedList)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The channel id is sent as a ChangeChannel action in a new coroutine, and the replay buffer
     * keeps it for a late subscriber.
     */
    private fun startChannelInbox(channelId: String) {
        viewModelScope.launch {
            _events.emit(Event(MultiChannelAction.ChangeChannel(channelId)))
        }
    }

    /**
     * Sent for OnCloseClick as a Dismiss action.
     */
    private suspend fun emitPrimaryEvent() {
        _events.emit(Event(MultiChannelAction.Dismiss))
    }

    /**
     * Sent for OnRefreshClick as a Refresh action; it does not reload here, because reloading
     * happens only through OnRetryClick.
     */
    private suspend fun emitSecondaryEvent() {
        _events.emit(Event(MultiChannelAction.Refresh))
    }

    /**
     * Only unread and alert change, matched by manager badge id, with null counts becoming 0. Rows
     * with no matching emitted badge are kept as they are.
     */
    private fun handleManagerBadgeUpdate(managerIds: List<String>) {
        getManagerBadgesFlowUseCase.execute(managerIds).onEach {
            val emittedList = it
            val currentState = state.idleValueOrNull() ?: return@onEach
            val mergedList = currentState.channelOperatorStatuses.map { channelStatus ->
                val badge = emittedList.firstOrNull { managerBadge ->
                    managerBadge.id == channelStatus.managerBadge.id
                } ?: return@map channelStatus

                channelStatus.copy(
                    managerBadge = channelStatus.managerBadge.copy(
                        unread = badge.unread ?: 0,
                        alert = badge.alert ?: 0
                    )
                )
            }.toImmutableList()
            _loadState.updateIdleValue {
                currentState.copy(channelOperatorStatuses = mergedList)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Every branch runs inside one coroutine in viewModelScope. Both click types lead to
     * ChangeChannel but read the id from different fields, OnBackClick opens the assign-status
     * sheet, and OnAddClick hides the bottom sheet.
     */
    fun handleEvent(event: ChannelListEvent) {
        viewModelScope.launch {
            when (event) {
                is ChannelListEvent.OnChannelStatusClick -> {
                    startChannelInbox(event.channelAssignedChats.id)
                }

                is ChannelListEvent.OnChannelProfileWithOperatorClick -> {
                    startChannelInbox(event.channelProfileWithOperatorStatusState.channelId)
                }

                ChannelListEvent.OnRetryClick -> {
                    loadInitialData()
                }

                ChannelListEvent.OnCloseClick -> {
                    emitPrimaryEvent()
                }

                ChannelListEvent.OnBackClick -> {
                    markLoadError()
                }

                ChannelListEvent.OnRefreshClick -> {
                    emitSecondaryEvent()
                }

                ChannelListEvent.OnAddClick -> {
                    resetIdleState()
                }
            }
        }
    }
}
