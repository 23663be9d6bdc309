/*
 * Keeps the user call screen state. The manager's user chat meet histories live in
 * almeMexHistoryState: each socket connection reloads them (SubscribeHistoriesCollector), and
 * socket buses add, remove and update entries (UserChatSubscriber, MeetMessageUpdater). For each
 * channel and manager, StateFlatMapper joins them with the tutorial flag, the delete sheet flag and
 * the masking state into historyLoadState. Actions start calls and front meets through the meet
 * request state machine, whose results go out on requestMeetEvents; one-shot UI effects go out on
 * events.
 */
package app.usercall

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callhistory.component.CallHistoryDescriptionType
import app.callhistory.component.CallHistoryProfileType
import app.callhistory.component.MeetHistoryItem
import app.callsetting.CallNumbersUseCase
import app.error.ErrorHandleDelegate
import app.error.Event2
import app.meet.request.MeetRequestFailure
import app.meet.request.RequestMeetStateMachine
import app.meet4.MeetEventHistoryRemover
import app.meet4.SocketEventsUseCase
import app.usecase2.GetSocketStateFlowUseCase
import com.dordavel.channel.desk.android.feature.main2.ChannelIdState
import com.dordavel.channel.desk.android.feature.main2.MainViewModelContract
import com.dordavel.channel.desk.android.feature.main2.currentChannelIdFlow
import com.dordavel.channel.desk.android.feature.main2.ensureSkeletonDuration
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import com.dordavel.channel.desk.android.model.response.MeetEventHistoryBundle
import io.channel.desk.android.domain.enumerate.MeetMode
import io.channel.desk.android.domain.enumerate.MeetType
import io.channel.desk.android.domain.model.User
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import masking.GetMaskingStateFlowUseCase
import repository.ChatStateRepository
import repository.MeetRepository
import usecase.channel.GetPaidStateUseCase

class UserCallViewModel(
    savedStateHandle: SavedStateHandle,
    mainViewModelDelegate: MainViewModelContract,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
    internal val socketRepository: ChatStateRepository,
    internal val joinMeetEventHistoriesSocketUseCase: SocketEventsUseCase,
    internal val getAlmeMexHistoriesUseCase: GetAlmeMexHistoriesUseCase,
    internal val getMeetHistoryUserChatRecommendationsUseCase: GetMeetHistoryUserChatRecommendationsUseCase,
    internal val getChannelCallNumbersRequestUseCase: CallNumbersUseCase,
    internal val getPaidStateUseCase: GetPaidStateUseCase,
    internal val getMaskingStateFlowUseCase: GetMaskingStateFlowUseCase,
    internal val isUserCallTutorialCompletedUseCase: IsUserCallTutorialCompletedUseCase,
    private val getSocketConnectedListenerUseCase: GetSocketStateFlowUseCase,
    private val deleteMeetEventHistoryUseCase: MeetEventHistoryRemover,
    private val meetHistoryRepository: MeetRepository,
    private val requestMeetStateMachine: RequestMeetStateMachine,
) : ViewModel(),
    MainViewModelContract by mainViewModelDelegate,
    ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    /**
     * Initial until the first page of histories arrives; only Emitted reaches the screen state.
     */
    sealed interface UserCallState {
        data object Initial : UserCallState
        data class Emitted(val almeMexHistories: List<MeetEventHistoryBundle>) : UserCallState
    }

    private val fromTab: Boolean = savedStateHandle.get<Boolean>("fromTab") ?: false

    internal val almeMexHistoryState = MutableStateFlow<UserCallState>(UserCallState.Initial)

    /** Emits true each time the tutorial is completed, after it has been stored. */
    internal val callTutorialCompletedEvents = MutableSharedFlow<Boolean>()

    /** Whether the delete-histories bottom sheet shows. */
    internal val callAvailabilityMutable = MutableStateFlow(false)

    private val eventChannel = MutableSharedFlow<Event2<HistoryEffect>>()
    val events: SharedFlow<Event2<HistoryEffect>> = eventChannel.asSharedFlow()

    /** replay = 1, so a collector that subscribes later still gets the latest meet request result. */
    private val requestMeetChannel = MutableSharedFlow<Event2<MeetRequestFailure>>(replay = 1)
    val requestMeetEvents: SharedFlow<Event2<MeetRequestFailure>> = requestMeetChannel.asSharedFlow()

    private val loading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loading.asStateFlow()

    /** Opens the dial screen once, shortly after the screen starts, when it was asked to. */
    val newCallEvents: Flow<Event2<Unit>> = savedStateHandle.getStateFlow("dialScreenEnabled", false)
        .transform { combineDial(this, it) }

    val historyLoadState: StateFlow<LoadState<HistoryState>> = observeManagerState()
        .distinctUntilChanged()
        .transformLatest<ChannelIdState, IdleState<HistoryState>> { StateFlatMapper(this@UserCallViewModel, this, it) }
        .stateIn<LoadState<HistoryState>>(viewModelScope, SharingStarted.WhileSubscribed(), LoadingState)

    /** Whether the skeleton shows: from a tab only the upgrade flag counts, else the history load too. */
    val callAvailability: StateFlow<Boolean> = if (fromTab) {
        observeUpgradeNeeded()
            .ensureSkeletonDuration()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
    } else {
        combine(observeUpgradeNeeded(), historyLoadState, ::combineSkeleton)
            .ensureSkeletonDuration()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), true)
    }

    init {
        viewModelScope.launch {
            currentChannelIdFlow()
                .flatMapLatest { getSocketConnectedListenerUseCase(it) }
                .collectLatest(ViewModelInitAction(this@UserCallViewModel))
        }
    }

    /**
     * Reloads the histories on every Joined event of the current manager, and applies the socket's
     * meet event history and message meet buses, until cancelled by the next connection.
     */
    internal suspend fun subscribeAlmeMexEventHistories(): Unit = coroutineScope {
        launch { SubscribeHistoriesCollector(this@UserCallViewModel).run() }
        launch { UserChatSubscriber(this@UserCallViewModel).subscribe() }
        launch { socketRepository.observeEvents().collect(MessageMeetFilter(MeetMessageUpdater(this@UserCallViewModel))) }
    }

    internal suspend fun toCallHistoryListItemState(bundle: MeetEventHistoryBundle): MeetHistoryItem {
        val meetEventHistory = bundle.meetEventHistory
        val messageMeet = bundle.messageMeet ?: return MeetHistoryItem.Unknown(meetEventHistory)
        val user = bundle.user
        val call = messageMeet.call
        val description = when {
            meetEventHistory.type.isMissed && meetEventHistory.inviterId == null -> CallHistoryDescriptionType.Missed
            meetEventHistory.inviterId != null -> CallHistoryDescriptionType.Invited(bundle.inviter?.getName())
            meetEventHistory.direction.isIOutgoing -> CallHistoryDescriptionType.Outbound
            else -> CallHistoryDescriptionType.Inbound
        }
        // On an incoming call the user's number is the caller's, on an outgoing one the callee's.
        val isIncoming = meetEventHistory.direction.isIncoming
        return MeetHistoryItem.Normal(
            meetEventHistory = meetEventHistory,
            callHistoryProfileType = CallHistoryProfileType.ImageProfile(user?.avatarUrl),
            chatType = meetEventHistory.chatType,
            chatId = meetEventHistory.chatId,
            chatName = user?.name ?: "<unknown>",
            meetId = messageMeet.id,
            messageId = meetEventHistory.messageId,
            callHistoryDescriptionType = description,
            meetType = messageMeet.meetType,
            meetMode = messageMeet.mode,
            createdAt = meetEventHistory.createdAt,
            isPrivateMeet = false,
            isMissedCallHandled = call?.missedHandledAt != null,
            userContactNumber = call?.let { if (isIncoming) it.from else it.to },
            userId = user?.id,
            userBlocked = user?.blocked,
            rawChannelCallNumber = call?.let { if (isIncoming) it.to else it.from },
        )
    }

    fun completeCallTutorial() {
        viewModelScope.launch {
            isUserCallTutorialCompletedUseCase.complete(fetchDataState().channelId)
            callTutorialCompletedEvents.emit(true)
        }
    }

    /** Shows the delete-histories bottom sheet. */
    fun enableCallAvailability() {
        callAvailabilityMutable.value = true
    }

    fun onDeleteHistoriesBottomSheetDismiss() {
        callAvailabilityMutable.value = false
    }

    /** Closes the sheet first, so the confirm dialog never appears over it. */
    fun onDeleteAllHistoriesClick() {
        viewModelScope.launch {
            callAvailabilityMutable.value = false
            eventChannel.emit(Event2(HistoryEffect.ShowDeleteAllHistoriesConfirmDialog))
        }
    }

    /** Deletes every user call history of the manager once the user confirmed it. */
    fun onConfirmDialogClick() {
        viewModelScope.launch {
            val (channelId, managerId) = fetchDataState()
            meetHistoryRepository.unpinManager(channelId, managerId)
            almeMexHistoryState.value = UserCallState.Emitted(emptyList())
            eventChannel.emit(Event2(HistoryEffect.ShowUpdateSucceedToast))
        }
    }

    fun deleteMeetHistory(meetEventHistoryId: String) {
        viewModelScope.launch {
            val (channelId, managerId) = fetchDataState()
            deleteMeetEventHistoryUseCase.removeMeetEventHistory(channelId, managerId, meetEventHistoryId)
            eventChannel.emit(Event2(HistoryEffect.ShowUpdateSucceedToast))
        }
    }

    /**
     * Calls back from a history row. A missed call that someone already handled asks first, and a
     * private meet cannot be called back.
     */
    fun startMeet(item: MeetHistoryItem) {
        if (item !is MeetHistoryItem.Normal) return
        viewModelScope.launch {
            when {
                item.isPrivateMeet -> eventChannel.emit(Event2(HistoryEffect.ShowCannotCallbackPrivateMeetToast))
                item.isMissedHandled -> eventChannel.emit(Event2(HistoryEffect.ShowAlreadyHandledMissedCallDialog(item)))
                item.meetType == MeetType.Call ->
                    startObroDex(item.userId ?: item.meetEventHistory.personId, item.userContactNumber.orEmpty())
                item.meetType == MeetType.Front ->
                    startFrontMeetWithNewUserChat(item.meetMode, item.meetEventHistory.personId)
                else -> Unit
            }
        }
    }

    /** Calls a recommended user on the first number they have. */
    fun startMeet(user: User) {
        startObroDex(user.id, user.mobileNumber ?: user.landlineNumber.orEmpty())
    }

    fun startObroDex(userId: String, userContactNumber: String) {
        requestMeet { channelId, managerId ->
            requestMeetStateMachine.requestMeetByUserId(
                channelId = channelId,
                managerId = managerId,
                userContactNumber = userContactNumber,
                userId = userId,
            )
        }
    }

    fun startFrontMeetWithNewUserChat(meetMode: MeetMode, userId: String) {
        requestMeet { channelId, managerId ->
            requestMeetStateMachine.startFrontMeetForUser(channelId, managerId, meetMode, userId)
        }
    }

    fun updateRequestMeetState(requestMeetState: MeetRequestFailure) {
        viewModelScope.launch {
            requestMeetChannel.emit(Event2(requestMeetStateMachine.nextState(requestMeetState)))
        }
    }

    private fun requestMeet(request: suspend (channelId: String, managerId: String) -> MeetRequestFailure) {
        viewModelScope.launch {
            loading.value = true
            try {
                val (channelId, managerId) = fetchDataState()
                requestMeetChannel.emit(Event2(request(channelId, managerId)))
            } finally {
                loading.value = false
            }
        }
    }
}
