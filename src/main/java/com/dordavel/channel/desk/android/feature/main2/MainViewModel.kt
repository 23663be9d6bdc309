/*
 * Backs the main desk screen: it turns the current channel id and main state into shared streams
 * of channel, manager, status, badge and tutorial data, and carries one-off events to the UI, such
 * as navigation, errors, update prompts and launch actions. Channel id, main state, channel
 * switching and release come from the MainViewModelContract it delegates to, and error reporting
 * comes from ErrorHandleDelegate. Most streams start and restart under the policy sharingControl
 * gives for an Action key, so a failed load is retried by restarting that key. Launch actions go
 * through runMainExtraAction and wait until their channel is current. In product release builds
 * they are also held until package validation reports that no update is required.
 */
package com.dordavel.channel.desk.android.feature.main2

import account.ConnectAccountSocketUseCase
import usecase.GetChannelUseCase
import androidx.lifecycle.ViewModel
import app.di2.GlobalScopeHolder
import buildvariant.BuildVariant
import buildvariant.requireCheckPackageVersion
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.enumerate.VisitedTabType
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import com.dordavel.channel.desk.android.model.enumerate.FeatureFlagKey
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import com.dordavel.channel.desk.android.model.response.PackageResponse
import com.dordavel.channel.desk.android.model.response.PackageVersion
import app.feature.FeatureFlagChecker
import app.update.InAppUpdatePolicy
import io.channel.desk.android.domain.enumerate.ChannelState
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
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
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import app.launch.action.ManagerIdList as DirectChatAction
import app.launch.action.LaunchAction
import app.launch.action.LaunchChatExtraAction as LaunchChatAction
import app.launch.action.OpenedCallUserChatAction
import app.extensions.asLoadState
import app.manager6.GetManagerUseCase
import app.usecase2.ChannelManagerSaver
import app.usecase2.CreateDirectChatRequestUseCase
import app.usecase2.GetBaseTutorialProgressFlowUseCase
import app.usecase2.GetChannelStatusFlowUseCase
import app.usecase2.GetManagerAvatarUrlUseCase
import app.usecase2.GetManagerBadgeBundleFlowUseCase
import app.usecase2.GetPluginAlertCountFlowUseCase
import mainusecase.GetStartDestinationUseCase
import app.usecase2.IsEnterpriseServicePlanNeeded
import app.usecase2.GetSocketEventFlowUseCase as JoinUserSpaceRoomUseCase
import app.usecase2.ManagerBadgeBundle
import app.usecase2.ObservePermissionChangesUseCase
import app.usecase2.RoutePreferenceSaver
import app.usecase2.AccountRefresher as SendTokenRequestUseCase
import app.usecase2.UserIdentifier as SetFirebaseAnalyticsUseCase
import app.util2.AppInfo
import app.packages.PackageFetcher as ValidatePackageUseCase
import app.model.PluginAlertCount
import scheduledmessage.GetScheduledMessageCountUseCase
import app.session.SessionJwtExpiredTimeScheduler
import app.main2.usercontact.ControlRegistry
import app.snippet.SnippetManager
import app.teamchat.components.MainTeamTab
import userschema.GetMaskedUserSchemaUseCase
import app.chat.state2.MainUserBottomTabType
import app.error.ErrorHandleDelegate
import app.error.Event2 as Event
import app.splash.usecase.GetVisitedTabTypeUseCase
import app.splash.usecase.SetVisitedTabUseCase
import androidx.lifecycle.viewModelScope

class MainViewModel(
    mainViewModelDelegate: MainViewModelContract,
    defaultViewModelErrorDelegate: ErrorHandleDelegate,
    private val isEnterpriseServicePlanNeeded: IsEnterpriseServicePlanNeeded,
    private val buildConfigProvider: BuildVariant,
    private val getChannelRequestUseCase: GetChannelUseCase,
    private val validatePackageUseCase: ValidatePackageUseCase,
    private val getManagerBadgeBundleFlowUseCase: GetManagerBadgeBundleFlowUseCase,
    internal val observeMyPermissionChangesOnSocketReconnectionUseCase: ObservePermissionChangesUseCase,
    private val getChannelStatusFlowUseCase: GetChannelStatusFlowUseCase,
    private val getBaseTutorialProgressFlowUseCase: GetBaseTutorialProgressFlowUseCase,
    private val sendTokenRequestUseCase: SendTokenRequestUseCase,
    private val setFirebaseAnalyticsUseCase: SetFirebaseAnalyticsUseCase,
    private val setLastChannelUseCase: ChannelManagerSaver,
    private val createDirectChatRequestUseCase: CreateDirectChatRequestUseCase,
    private val getManagerAvatarUrlUseCase: GetManagerAvatarUrlUseCase,
    private val getLastVisitedTabUseCase: GetVisitedTabTypeUseCase,
    private val setLastVisitedTabUseCase: SetVisitedTabUseCase,
    getStartDestinationUseCase: GetStartDestinationUseCase,
    private val setStartDestinationUseCase: RoutePreferenceSaver,
    private val joinUserSpaceRoomUseCase: JoinUserSpaceRoomUseCase,
    private val getMaskedUserSchemaUseCase: GetMaskedUserSchemaUseCase,
    private val sessionJwtExpiredTimeScheduler: SessionJwtExpiredTimeScheduler,
    private val awaitGetLocalManagerUseCase: GetManagerUseCase,
    private val hasFeatureFlagUseCase: FeatureFlagChecker,
    private val sharingControl: ControlRegistry,
    getPluginAlertCountFlowUseCase: GetPluginAlertCountFlowUseCase,
    private val connectAccountSocketUseCase: ConnectAccountSocketUseCase,
    private val checkInAppUpdateIntervalUseCase: InAppUpdatePolicy,
    private val getScheduledMessageCountUseCase: GetScheduledMessageCountUseCase,
    private val snippetManager: SnippetManager
) : ViewModel(), MainViewModelContract by mainViewModelDelegate,
    ErrorHandleDelegate by defaultViewModelErrorDelegate {

    // Holds the chat the screen should target. setTargetChat fills it and resetState puts it back
    // to None.
    private val _viewState: MutableStateFlow<ChatTarget> = MutableStateFlow(value = ChatTarget.None)

    val viewState: StateFlow<ChatTarget> = _viewState.asStateFlow()

    // The contract's loaded channel and signed-in manager ids.
    private val mainState: Flow<ChannelIdState> get() = observeManagerState()

    init {
        // The two inner launches run alongside the rest as children. The socket connection, token
        // request and analytics setup then run one after another, in that order.
        viewModelScope.launch {
            launch {
                ObserveRolesCoroutine(this@MainViewModel)(this)
            }
            launch {
                sessionJwtExpiredTimeScheduler.schedule(SessionJwtExpiredTimeScheduler.SchedulerEvent.Main)
            }
            connectAccountSocketUseCase()
            sendTokenRequestUseCase.refreshAccount()
            setFirebaseAnalyticsUseCase.identifyUser()
        }
    }

    // Read once at construction. lastVisitedSpaceAndTab pairs this same value with the stored tab.
    val startDestination: String = getStartDestinationUseCase()

    // mapLatest cancels a channel fetch that is still running when a new channel id arrives, so
    // only the newest channel's pair is emitted. After an error the upstream completes, and the
    // retry callback restarts the FetchChats key to run it again. shareIn is given no replay
    // count, so a late subscriber waits for the next load.
    val channelAndManager: SharedFlow<Pair<Channel, Manager>> = currentChannelIdFlow()
        .mapLatest { channelId ->
            val response = getChannelRequestUseCase.getChannel(channelId)
            // The response carries both the channel and the manager, so one request feeds both
            // values.
            response.channel to response.manager
        }
        .onEach { (channel, manager) -> onChannelLoaded(channel, manager) }
        .catch { handleError(throwable = it, onRetry = { sharingControl.restart(Action.FetchChats) }) }
        .shareIn(viewModelScope, sharingControl.get(Action.FetchChats))

    // Holds LoadingState until the first status arrives. flatMapLatest drops the status stream of
    // the previous channel when the id changes.
    val channelState: StateFlow<LoadState<ChannelState>> = currentChannelIdFlow()
        .flatMapLatest { getChannelStatusFlowUseCase(it) }
        .catch { handleError(throwable = it, onRetry = { sharingControl.restart(Action.FetchChats) }) }
        .asLoadState()
        .stateIn(viewModelScope, sharingControl.get(Action.FetchChats), LoadingState)

    // The value is -1f until the first progress value arrives. requestTutorialProgress restarts
    // the FetchTutorialProgress key to fetch it again.
    val baseTutorialProgress: StateFlow<Float> = currentChannelIdFlow()
        .flatMapLatest { getBaseTutorialProgressFlowUseCase(it) }
        .catch { handleError(throwable = it, onRetry = { sharingControl.restart(Action.FetchTutorialProgress) }) }
        .stateIn(viewModelScope, sharingControl.get(Action.FetchTutorialProgress), -1f)

    // Only the manager id is taken from mainState, so the badge stream follows whichever manager
    // is current and stays null until the first bundle arrives.
    val managerBadgeState: StateFlow<ManagerBadgeBundle?> = mainState
        .map { it.managerId }
        .flatMapLatest { getManagerBadgeBundleFlowUseCase(it) }
        .catch { handleError(throwable = it, onRetry = { sharingControl.restart(Action.FetchChats) }) }
        .stateIn(viewModelScope, sharingControl.get(Action.FetchChats), null)

    val managerAvatarUrl: StateFlow<String?> = mainState
        .flatMapLatest { getManagerAvatarUrlUseCase(it.managerId) }
        .stateIn(viewModelScope, sharingControl.get(Action.FetchChats), null)

    val enterpriseServicePlanNeeded: StateFlow<Boolean> = mainState
        .flatMapLatest { isEnterpriseServicePlanNeeded(it.channelId) }
        .stateIn(viewModelScope, sharingControl.get(Action.FetchChats), false)

    // badgeCount takes fetchMyCount and scheduledMessageCount takes fetchCount. Both stay at 0
    // until the current channel's counts have been fetched.
    private val _badgeCount: MutableStateFlow<Int> = MutableStateFlow(0)
    val badgeCount: StateFlow<Int> = _badgeCount.asStateFlow()

    private val _scheduledMessageCount: MutableStateFlow<Int> = MutableStateFlow(0)
    val scheduledMessageCount: StateFlow<Int> = _scheduledMessageCount.asStateFlow()

    init {
        // Each channel the screen switches to has its scheduled message counts fetched again.
        viewModelScope.launch {
            currentChannelIdFlow().distinctUntilChanged().collect { fetchScheduledMessageCounts(it) }
        }
    }

    // With replay 1, a collector that subscribes after a validation failure still gets the last
    // error. Event wraps each error so it can be treated as a one-off. DROP_OLDEST keeps tryEmit
    // from failing.
    private val _channelErrors: MutableSharedFlow<Event<ChannelError>> =
        MutableSharedFlow(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    val channelErrors: SharedFlow<Event<ChannelError>> = _channelErrors

    // Has no buffer, so emit in validatePackage suspends until the current subscribers have
    // received the response. The eagerly shared extraActions is always one of those subscribers.
    private val _packageResponse: MutableSharedFlow<PackageResponse> = MutableSharedFlow()

    // Only responses that require an update get through, mapped to their latest version. With
    // replay 0, the version reaches only collectors that are subscribed when it arrives.
    val packageVersion: SharedFlow<PackageVersion> = _packageResponse
        .filter { it.needToUpgrade == true }
        .map { it.latestPackageVersion }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)

    val pluginAlertCount: StateFlow<PluginAlertCount> = getPluginAlertCountFlowUseCase()
        .stateIn(viewModelScope, sharingControl.get(Action.FetchChats), PluginAlertCount(0, 0))

    // A cold flow, so each collector reads the stored tab again and gets exactly one pair.
    val lastVisitedSpaceAndTab: Flow<Pair<String, VisitedTabType>> = flow {
        val type = getLastVisitedTabUseCase.getVisitedTab()
        emit(startDestination to type)
    }

    val mainExtraActionEnabled: StateFlow<Boolean> = mainState
        .map { !hasFeatureFlagUseCase.isEnabled(FeatureFlagKey.DisableVelviFen) }
        .stateIn(viewModelScope, sharingControl.get(Action.FetchChats), false)

    // Buffer 1 with DROP_OLDEST lets emit return at once. If actions arrive faster than they are
    // collected, only the newest one is kept.
    private val _extraActions = MutableSharedFlow<ExtraActionWrapper>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    // Outside product release builds no package validation runs, so actions are released right away.
    val extraActions: SharedFlow<ExtraActionWrapper> = combine(
        _extraActions,
        _packageResponse
            .map { it.needToUpgrade == true }
            .distinctUntilChanged()
            .onStart {
                if (!buildConfigProvider.requireCheckPackageVersion) {
                    emit(false)
                }
            }
    ) { wrapper, isUpdateRequired -> wrapper to isUpdateRequired }
        .transformLatest<Pair<ExtraActionWrapper, Boolean>, ExtraActionWrapper> { (wrapper, isUpdateRequired) ->
            if (!isUpdateRequired) {
                emit(wrapper)
            }
        }
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    // Replay 1 keeps the last call event for a collector that subscribes after it was emitted.
    private val openedCallUserChatMutableFlow = MutableSharedFlow<Event<OpenedCallUserChatEvent>>(
        replay = 1,
    )
    val openedCallEvents: SharedFlow<Event<OpenedCallUserChatEvent>> = openedCallUserChatMutableFlow.asSharedFlow()

    private val _navigationEvents: MutableSharedFlow<MainNavigationEvent> = MutableSharedFlow(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    // distinctUntilChanged runs per collector, so the same event sent twice in a row is delivered
    // once. For example, two SessionTimeout events in a row reach a collector a single time.
    val navigationEvents: Flow<MainNavigationEvent> = _navigationEvents.distinctUntilChanged()

    private val _flexibleUpdateNeeded = MutableSharedFlow<Event<Unit>>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val flexibleUpdateNeeded: SharedFlow<Event<Unit>> = _flexibleUpdateNeeded.asSharedFlow()

    // Holds the jobs started by joinUserSpace, so that leaveUserSpace or a later join can cancel
    // them.
    private val userSpaceJobs = mutableListOf<Job>()

    // coroutineScope runs both fetches at once and returns only after both finish. A failed fetch
    // is ignored and its previous count stays; cancellation is rethrown.
    internal suspend fun fetchScheduledMessageCounts(channelId: String) {
        coroutineScope {
            launch {
                runCatching { getScheduledMessageCountUseCase(channelId, "team-chat") }
                    .onSuccess { _badgeCount.value = it }
                    .onFailure { if (it is CancellationException) throw it }
            }
            launch {
                runCatching { getScheduledMessageCountUseCase(channelId, "user-chat") }
                    .onSuccess { _scheduledMessageCount.value = it }
                    .onFailure { if (it is CancellationException) throw it }
            }
        }
    }

    // Runs for every loaded channel. It tags crash reports with the channel id and stores the
    // channel and manager ids as the last ones used.
    private fun onChannelLoaded(channel: Channel, manager: Manager) {
        FirebaseCrashlytics.getInstance().setCustomKey("channelId", channel.id)
        setLastChannelUseCase.saveChannelManager(channel.id, manager.id)
        GlobalScopeHolder.scope.launch { }
    }

    // The event is emitted only when the in-app update policy allows it for this version code. The
    // buffer of 1 means the emit never suspends.
    fun checkFlexibleUpdateNeeded(versionCode: Int) {
        viewModelScope.launch {
            if (checkInAppUpdateIntervalUseCase.shouldShowInAppUpdate(versionCode)) {
                _flexibleUpdateNeeded.emit(Event(Unit))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Runs the contract's release after the base class clean-up.
        release()
    }

    fun resetState() {
        _viewState.value = ChatTarget.None
    }

    // Cancels the jobs from an earlier join first, so that only the new set reacts to channel
    // changes. Each job skips repeated ids through distinctUntilChanged.
    fun joinUserSpace() {
        userSpaceJobs.forEach { it.cancel() }

        // flatMapLatest leaves the previous room flow when the channel changes.
        val joinUserSpaceRoomJob = currentChannelIdFlow()
            .distinctUntilChanged()
            .flatMapLatest { joinUserSpaceRoomUseCase(it) }
            .launchIn(viewModelScope)

        // CancellationException is rethrown so that cancelling the job still stops it. Any other
        // failure is swallowed, so one failed fetch does not end the observer for later channels.
        val maskingUserSchemaUserSpaceJob = currentChannelIdFlow()
            .distinctUntilChanged()
            .onEach { channelId ->
                try {
                    getMaskedUserSchemaUseCase(channelId)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // Failures are ignored.
                }
            }
            .launchIn(viewModelScope)

        // Handles errors the same way as the masking job: cancellation stops it and any other
        // failure leaves it running for the next channel id.
        val snippetHookInfoJob = currentChannelIdFlow()
            .distinctUntilChanged()
            .onEach { channelId ->
                try {
                    snippetManager.refreshSnippetHookInfos(channelId)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // Failures are ignored.
                }
            }
            .launchIn(viewModelScope)

        userSpaceJobs.add(joinUserSpaceRoomJob)
        userSpaceJobs.add(maskingUserSchemaUserSpaceJob)
        userSpaceJobs.add(snippetHookInfoJob)
    }

    // Cancels every user-space job and empties the list, so a later join starts from nothing.
    fun leaveUserSpace() {
        userSpaceJobs.forEach { it.cancel() }
        userSpaceJobs.clear()
    }

    fun onIpNotAllowed() {
        viewModelScope.launch { _navigationEvents.emit(MainNavigationEvent.IpNotAllowed) }
    }

    fun onMfaRequired() {
        viewModelScope.launch {
            // tryEmit always succeeds here because the buffer drops the oldest event. The launch
            // is there only so the current channel id can be fetched as a suspend call.
            _navigationEvents.tryEmit(MainNavigationEvent.MfaRequired(fetchCurrentChannelId()))
        }
    }

    fun onSamlRequired(channelId: String) {
        viewModelScope.launch { _navigationEvents.emit(MainNavigationEvent.SamlRequired(channelId)) }
    }

    fun onSessionTimeout() {
        viewModelScope.launch { _navigationEvents.emit(MainNavigationEvent.SessionTimeout) }
    }

    // Restarts every flow that sharingControl governs. This refetches the channel, status, badge
    // and other streams together.
    fun restartAllFlows() {
        sharingControl.restartAll()
    }

    fun refreshScheduledMessageCount() {
        viewModelScope.launch {
            // Uses the channel id that is current when this runs, taken once rather than followed.
            val channelId = currentChannelIdFlow().first()
            fetchScheduledMessageCounts(channelId)
        }
    }

    fun requestTutorialProgress() {
        sharingControl.restart(Action.FetchTutorialProgress)
    }

    // Waits until openChannel has made channelId the current channel before looking up the
    // manager. If no manager id is found, the action is dropped without notice.
    fun runMainExtraAction(channelId: String, action: LaunchAction) {
        viewModelScope.launch {
            openChannel(channelId)
            // Wait until the requested channel has become the current one.
            currentChannelIdFlow().first { it == channelId }
            val managerId = fetchManagerId(channelId) ?: return@launch
            dispatchMainExtraAction(channelId, managerId, action)
        }
    }

    private suspend fun dispatchMainExtraAction(
        channelId: String,
        managerId: String,
        action: LaunchAction
    ) {
        // A direct chat request is first turned into a created chat and then sent on as a
        // LaunchChatAction. An opened-call action goes to its own event stream. Any other action
        // is passed on unchanged.
        when (action) {
            is DirectChatAction -> {
                val chatId = createDirectChatRequestUseCase(channelId, action.managerIds)
                _extraActions.emit(
                    ExtraActionWrapper(
                        channelId = channelId,
                        managerId = managerId,
                        action = LaunchChatAction(ChatType.DirectChat, chatId, null),
                    )
                )
            }
            is OpenedCallUserChatAction -> {
                // If the local manager is not found, nothing is emitted.
                val manager = awaitGetLocalManagerUseCase(managerId) ?: return
                openedCallUserChatMutableFlow.emit(
                    Event(
                        OpenedCallUserChatEvent(
                            channelId = channelId,
                            managerId = managerId,
                            managerName = manager.getName().orEmpty(),
                            userChatId = action.userChatId,
                        )
                    )
                )
            }
            else -> _extraActions.emit(ExtraActionWrapper(channelId, managerId, action))
        }
    }

    fun saveLastVisitedTab(tab: MainTeamTab) {
        setLastVisitedTabUseCase.setVisitedTab(tab)
    }

    fun saveLastVisitedMenuTab(tab: MainUserBottomTabType) {
        setLastVisitedTabUseCase.setVisitedTabFromEnum(tab)
    }

    fun setStartDestination(route: String) {
        setStartDestinationUseCase.saveRoute(route)
    }

    fun setTargetChat(targetChatId: String?, targetChatName: String?) {
        _viewState.value = ChatTarget.VelviFen(targetChatId, targetChatName)
    }

    // Returns the job so the caller can stop this run. The init block already schedules once with
    // the same event.
    fun startSessionJwtRefreshScheduler(): Job {
        return viewModelScope.launch {
            sessionJwtExpiredTimeScheduler.schedule(SessionJwtExpiredTimeScheduler.SchedulerEvent.Main)
        }
    }

    // Runs only in product release builds. A response is emitted to both packageVersion and
    // extraActions. A failure becomes a ChannelError, which is published only when checkStartTab
    // is true; otherwise it is dropped.
    fun validatePackage(packageValidateInfo: AppInfo, checkStartTab: Boolean) {
        viewModelScope.launch {
            if (!buildConfigProvider.requireCheckPackageVersion) return@launch
            val result = try {
                val response = validatePackageUseCase.fetchPackage(
                    packageValidateInfo.packageName,
                    packageValidateInfo.versionName,
                    packageValidateInfo.signatureHash,
                    packageValidateInfo.apkHash
                )
                _packageResponse.emit(response)
                Result.success(Unit)
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the scope stops the validation instead of being
                // recorded as a failure.
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            val throwable = result.exceptionOrNull()
            if (throwable != null) {
                if (throwable is CancellationException) {
                    throw throwable
                }
                val error = ChannelError.newInstance(throwable)
                if (checkStartTab) {
                    _channelErrors.tryEmit(Event(error))
                }
            }
        }
    }

    // Ties a launch action to the channel and manager it was dispatched for.
    // dispatchMainExtraAction fills it and extraActions carries it to the UI.
    data class ExtraActionWrapper(
        val channelId: String,
        val managerId: String,
        val action: LaunchAction,
    )

    // Carries what the UI needs to open a call's user chat. The manager name is resolved from the
    // local manager before emitting.
    data class OpenedCallUserChatEvent(
        val channelId: String,
        val managerId: String,
        val managerName: String,
        val userChatId: String,
    )
}
