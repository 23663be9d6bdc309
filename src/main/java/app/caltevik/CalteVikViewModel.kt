/*
 * Builds two loading states for a user's history screen, one for user chats and one for post logs,
 * plus a one-shot stream of navigation events. Both states start from the InitialData that
 * setInitialData pushes into a replaying shared flow. They then switch on the online user state
 * delegated to UserOnlineStore, so a new InitialData or a new user cancels the previous load. Each
 * state is shared in the ViewModel scope with a start policy taken from ControlRegistry, and
 * onEvent restarts those policies on refresh, back and retry. Clicks are turned into
 * ChatHistoryEffect events, and a user chat click first checks whether the channel is blocked.
 */
package app.caltevik

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.enumerate.PostLogContactType
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.error.isPermissionError
import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import billing.ChannelBillSettingFlowUseCase
import app.error.ErrorHandleDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import user.UserState
import app.main2.usercontact.ControlRegistry
import userpresence.UserOnlineStore
import app.manager6.GetManagerFlowUseCase
import app.chat.history3.GetPostLogHistoriesFlowUseCase
import app.chat.history3.GetCalteVikInfoFlowUseCase
import usecase.GetChannelUseCase
import androidx.lifecycle.viewModelScope

/**
 * Implements UserOnlineStore and ErrorHandleDelegate by delegation, which is where
 * getUserOnlineFlow and handleError used below come from.
 */
class CalteVikViewModel(
    private val getPostLogHistoriesFlowUseCase: GetPostLogHistoriesFlowUseCase,
    private val getCalteVikInfoFlowUseCase: GetCalteVikInfoFlowUseCase,
    private val getChannelBillSettingFlowUseCase: ChannelBillSettingFlowUseCase,
    private val getChannelRequestUseCase: GetChannelUseCase,
    private val getManagerFlowUseCase: GetManagerFlowUseCase,
    private val userStateDelegate: UserOnlineStore,
    private val sharingControl: ControlRegistry,
    savedStateHandle: SavedStateHandle,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
) : ViewModel(), UserOnlineStore by userStateDelegate,
    ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    private val userChatHistoriesUiState: StateFlow<LoadState<CalteVikState>>
    private val postLogHistoriesUiState: StateFlow<LoadState<ChatHistoryState>>
    /**
     * Read once at construction, and the !! makes construction throw if the saved state has no
     * channelId. Only onUserChatClick uses it, while both histories use the channelId passed to
     * setInitialData.
     */
    private val channelId: String = savedStateHandle["channelId"]!!
    /**
     * No replay and no extra buffer, so emit suspends until every current subscriber has taken the
     * event, and an event emitted while nobody collects is not delivered later.
     */
    private val eventChannel = MutableSharedFlow<ChatHistoryEffect>()
    private val eventFlow = eventChannel.asSharedFlow()
    /**
     * replay = 1 keeps the latest InitialData, so a state flow that starts collecting after
     * setInitialData still receives it; before the first call both states stay at LoadingState.
     */
    private val initialDataChannel = MutableSharedFlow<InitialData>(replay = 1)

    init {
        // flatMapLatest cancels the load for the previous InitialData as soon as a new one
        // arrives, and the start policy for each state comes from the same Action key that onEvent
        // restarts.
        userChatHistoriesUiState = initialDataChannel.flatMapLatest { initialData ->
            userChatHistoriesFor(initialData)
        }.stateIn(
            scope = viewModelScope,
            started = sharingControl[Action.FetchChats],
            initialValue = LoadingState,
        )

        postLogHistoriesUiState = initialDataChannel.flatMapLatest { initialData ->
            postLogHistoriesFor(initialData)
        }.stateIn(
            scope = viewModelScope,
            started = sharingControl[Action.FetchPostLogs],
            initialValue = LoadingState,
        )
    }

    /**
     * For an existing user, emits a single IdleState wrapping the use case result, and a failure
     * thrown by that call becomes ErrorState instead of ending the state flow with an exception.
     * Without a user it emits Empty at once.
     */
    private fun postLogHistoriesFor(initialData: InitialData): Flow<LoadState<ChatHistoryState>> =
        getUserOnlineFlow().flatMapLatest<UserState?, LoadState<ChatHistoryState>> { userState ->
            when (userState) {
                is UserState.Loaded -> {
                    flow<LoadState<ChatHistoryState>> {
                        emit(
                            IdleState(
                                ChatHistoryState.Exists(
                                    getPostLogHistoriesFlowUseCase(
                                        initialData.channelId,
                                        userState.user,
                                        PostLogContactType.MobileNumber.type,
                                        5
                                    ),
                                    userState.user
                                )
                            )
                        )
                    }.catch { throwable ->
                        emit(ErrorState(throwable))
                    }
                }
                UserState.NotFound, null -> {
                    flowOf(IdleState(ChatHistoryState.Empty))
                }
            }
        }

    private fun userChatHistoriesFor(initialData: InitialData): Flow<LoadState<CalteVikState>> =
        getUserOnlineFlow().flatMapLatest<UserState?, LoadState<CalteVikState>> { userState ->
            when (userState) {
                is UserState.Loaded -> {
                    // combine waits until user chats, manager and bill setting have each emitted
                    // once, then emits a fresh Exists on every later change of any of them; for
                    // example, a new bill setting with the same chats re-emits with only isPaid
                    // changed.
                    combine(
                        getCalteVikInfoFlowUseCase(
                            initialData.channelId,
                            initialData.managerId,
                            userState.user.id,
                            initialData.currentUserChatId
                        ),
                        getManagerFlowUseCase(initialData.managerId),
                        getChannelBillSettingFlowUseCase(initialData.channelId)
                    ) { userChats, manager, billSetting ->
                        val isPaid = billSetting.isBillPaid
                        IdleState(
                            CalteVikState.Exists(userChats, manager, userState.user.id, isPaid)
                        )
                    }.catch<LoadState<CalteVikState>> { throwable ->
                        val channelError = ChannelError.newInstance(throwable)
                        // Permission errors go to the shared error handler instead of the UI state
                        if(channelError.isPermissionError) {
                            // Nothing is emitted here, so the state keeps its last value, which is
                            // LoadingState if nothing arrived yet; after catch the combined flow
                            // has completed and emits nothing more for this user state.
                            handleError(throwable)
                        } else {
                            emit(ErrorState(throwable))
                        }
                    }
                }
                UserState.NotFound, null -> {
                    flowOf(IdleState(CalteVikState.Empty))
                }
            }
        }

    /**
     * Suspends on the channel request before emitting, so a blocked channel yields Close and
     * otherwise OpenChat carries the clicked chat id.
     */
    private fun onUserChatClick(event: ChatHistoryEvent.OnUserChatClick) = viewModelScope.launch {
        if(getChannelRequestUseCase.getChannel(channelId).channel.isBlocked) {
            eventChannel.emit(ChatHistoryEffect.Close)
        } else {
            eventChannel.emit(ChatHistoryEffect.OpenChat(event.userChatId))
        }
    }

    fun events(): SharedFlow<ChatHistoryEffect> = eventFlow

    fun postLogHistories(): StateFlow<LoadState<ChatHistoryState>> = postLogHistoriesUiState

    fun userChatHistories(): StateFlow<LoadState<CalteVikState>> = userChatHistoriesUiState

    /**
     * tryEmit does not suspend, so this can be called outside a coroutine; a new InitialData
     * restarts both loads through flatMapLatest.
     */
    fun setInitialData(channelId: String, managerId: String, currentUserChatId: String?) {
        initialDataChannel.tryEmit(
            InitialData(
                channelId = channelId,
                managerId = managerId,
                currentUserChatId = currentUserChatId,
            )
        )
    }

    /**
     * Each event runs in its own coroutine in the ViewModel scope, so emit calls that wait for
     * subscribers do not block the caller.
     */
    internal fun onEvent(event: ChatHistoryEvent) = viewModelScope.launch {
        when (event) {
            // Refresh restarts both loads, back restarts only the chat list and retry only the
            // post logs, each through the Action keys given as start policies in init.
            ChatHistoryEvent.OnRefresh -> {
                sharingControl.restart(Action.FetchChats)
                sharingControl.restart(Action.FetchPostLogs)
            }

            ChatHistoryEvent.OnBackPressed -> {
                sharingControl.restart(Action.FetchChats)
            }

            ChatHistoryEvent.OnRetryClick -> {
                sharingControl.restart(Action.FetchPostLogs)
            }

            is ChatHistoryEvent.OnSeeAllChatHistoryClick -> {
                eventChannel.emit(ChatHistoryEffect.OpenUserChatAll(event.userId))
            }

            is ChatHistoryEvent.OnSeeAllPostLogHistoryClick -> {
                eventChannel.emit(ChatHistoryEffect.OpenPostLogAll(event.userId))
            }

            is ChatHistoryEvent.OnPostLogClick -> {
                eventChannel.emit(ChatHistoryEffect.OpenPostLog(event.postLog))
            }

            is ChatHistoryEvent.OnUserChatClick -> {
                // Launches a further coroutine from inside this one, so this branch finishes
                // before the blocked check does.
                onUserChatClick(event)
            }
        }
    }

    /**
     * Carries the arguments of setInitialData to both loads; managerId and currentUserChatId are
     * read only by the user chat load.
     */
    private class InitialData(
        val channelId: String,
        val managerId: String,
        val currentUserChatId: String?,
    )
}
