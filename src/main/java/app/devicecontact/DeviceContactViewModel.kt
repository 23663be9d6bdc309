/*
 * Holds the state behind a device-contact screen: the loaded contact list, the one bottom sheet
 * currently shown, and the outcome of meet requests, each exposed as a read-only flow. Public
 * actions launch coroutines that read channel and manager ids from the main delegate, check
 * whether the channel is paid, and then either pick a sheet or hand off to
 * RequestMeetStateMachine. startObroDex produces the first meet state and updateRequestMeetState
 * feeds later failures back through the machine, and both publish to the same replaying flow. Most
 * MainViewModelContract and ErrorHandleDelegate members are forwarded explicitly to the two constructor
 * delegates.
 */
package app.devicecontact

import androidx.lifecycle.ViewModel
import app.callsetting.CallNumbersUseCase
import app.callsetting.GetPreferenceFlowUseCase
import app.callsetting.SetPreferenceUseCase
import app.country.GetDeviceCountryCodeUseCase
import app.devicecontact.search.GetChannelPaidUseCase
import app.error.ErrorAction
import app.error.ErrorContext
import app.error.ErrorFlowCollector
import app.error.ErrorHandleDelegate
import app.error.Event2
import app.meet.request.MeetRequestFailure
import app.meet.request.RequestMeetStateMachine
import app.usercontact.GetDeviceContactsUseCase
import app.util2.CountryUtils
import com.dordavel.channel.desk.android.enumerate.DialogPriority
import com.dordavel.channel.desk.android.feature.main2.ChannelIdState
import com.dordavel.channel.desk.android.feature.main2.MainViewModelContract
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import contacts.model.DeviceContact
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * ViewModel responsible for handling device contacts and call or meet requests.
 *
 * Responsibilities:
 * - Load and expose device contacts
 * - Handle call or meet sheets
 * - Coordinate meet flow via [RequestMeetStateMachine]
 * - Expose meet request state for UI consumption
 * - Manage device contact display preferences
 */
class DeviceContactViewModel(
    private val mainViewModelDelegate: MainViewModelContract,
    private val defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
    getDeviceContactShowStateFlowUseCase: GetPreferenceFlowUseCase,
    private val getChannelCallNumbersRequestUseCase: CallNumbersUseCase,
    private val getChannelPaidUseCase: GetChannelPaidUseCase,
    private val getDeviceContactsUseCase: GetDeviceContactsUseCase,
    private val getDeviceCountryUseCase: GetDeviceCountryCodeUseCase,
    private val setDeviceContactShowEnabledUseCase: SetPreferenceUseCase,
    private val requestMeetStateMachine: RequestMeetStateMachine,
) : ViewModel(),
    MainViewModelContract by mainViewModelDelegate,
    ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    /** Coroutines run in the scope the error delegate gives this view model. */
    private val viewModelScope: CoroutineScope
        get() = createExceptionHandler()

    /** Internal mutable state for loading of device contacts. */
    private val _deviceContactsState =
        MutableStateFlow<LoadState<List<DeviceContact>>>(LoadingState)
    /**
     * Starts as LoadingState and stays there until getDeviceContact publishes an IdleState; each
     * later load replaces the whole list.
     */
    val deviceContactsStateFlow = _deviceContactsState.asStateFlow()

    /** Whether device contacts should be shown in the UI. */
    val deviceContactShowState = getDeviceContactShowStateFlowUseCase.getPreferenceFlow()

    /** Internal state for call/meet sheet UI. */
    private val _obroDexSheetState =
        MutableStateFlow<DeviceContactSheetState>(DeviceContactSheetState.Hide)
    /**
     * Starts hidden and holds one value, so showing any sheet replaces whichever sheet was shown
     * before.
     */
    val obroDexSheetStateFlow = _obroDexSheetState.asStateFlow()

    /**
     * Single source of truth for meet request outcome.
     * Replay(1) ensures UI recomposition always receives the latest state.
     */
    private val _meetRequestStateFlag = MutableSharedFlow<Event2<MeetRequestFailure>>(replay = 1)

    /**
     * Meet request outcome produced by [requestMeetStateMachine].
     * Replay(1) ensures UI recomposition always receives the latest state.
     */
    val meetRequestStateFlag = _meetRequestStateFlag.asSharedFlow()

    /**
     * Uses the device's country code when the use case returns one, and otherwise the CountryUtils
     * default, so callers always receive a non-null code.
     */
    private fun resolveDeviceCountryCode(): String {
        return getDeviceCountryUseCase() ?: CountryUtils.getLocaleCountryCode()
    }

    /**
     * Passes [requestMeetState] to [requestMeetStateMachine] and emits the resulting state.
     */
    fun updateRequestMeetState(requestMeetState: MeetRequestFailure) {
        // This viewModelScope resolves to the member override below, which obtains the scope
        // through the error delegate.
        viewModelScope.launch {
            val nextRequestState = requestMeetStateMachine.nextState(requestMeetState)
            // Each state is wrapped in a new Event2, and replay of one lets a collector that
            // subscribes late still receive the latest outcome.
            _meetRequestStateFlag.emit(Event2(nextRequestState))
        }
    }

    /**
     * Shows the details bottom sheet for the given device contact.
     */
    fun showDeviceContactDetailsBottomSheet(deviceContact: DeviceContact) {
        viewModelScope.launch {
            // Suspends until the main delegate supplies the channel and manager ids, so the sheet
            // appears only after they are known.
            val channelIdState = fetchDataState()
            _obroDexSheetState.value = DeviceContactSheetState.DeviceContactDetailsBottomSheet(
                channelIdState.channelId,
                channelIdState.managerId,
                deviceContact,
                resolveDeviceCountryCode(),
            )
        }
    }

    /**
     * Shows selecting single call-meet bottom sheet or not-paid sheet (if channel is not paid).
     */
    fun showSelectingSingleObroDexBottomSheet(deviceContact: DeviceContact) {
        viewModelScope.launch {
            val channelIdState = fetchDataState()
            // The destructuring follows ChannelIdState's component order, so channelId and
            // managerId would swap if its properties were reordered.
            val (channelId, managerId) = channelIdState
            val channelPaid = getChannelPaidUseCase.isChannelPaid(channelId)
            // Returning early on an unpaid channel skips the call-number request entirely.
            if (!channelPaid) {
                _obroDexSheetState.value = DeviceContactSheetState.SelectingSingleObroDexNotPaidBottomSheet
                return@launch
            }
            val channelNumbers = getChannelCallNumbersRequestUseCase.getCallNumbers2(
                channelId,
                managerId
            )
            // Group selection is offered only when the channel has more than one number: two
            // numbers give true, while one or none give false.
            _obroDexSheetState.value = DeviceContactSheetState.SelectingSingleObroDexBottomSheet(
                deviceContact = deviceContact,
                hasMultipleChannelCallNumbers = channelNumbers.size > 1,
                countryCodeForFormattingNumber = resolveDeviceCountryCode(),
            )
        }
    }

    /**
     * Starts a call-meet for a specific device contact if the channel is paid,
     * otherwise shows the not-paid sheet.
     *
     * @param deviceContact The device contact selected by the user.
     */
    fun checkPaidStateBeforeStartingObroDex(deviceContact: DeviceContact) {
        viewModelScope.launch {
            // The paid check reads the current channel's id from the main delegate.
            val isChannelPaid = getChannelPaidUseCase.isChannelPaid(fetchDataState().channelId)
            if (isChannelPaid) {
                // A contact with no number reaches startObroDex as an empty string because of
                // orEmpty.
                startObroDex(deviceContact.number.orEmpty(), deviceContact.displayName)
            } else {
                _obroDexSheetState.value = DeviceContactSheetState.SelectingSingleObroDexNotPaidBottomSheet
            }
        }
    }

    /**
     * Loads device contacts on the IO dispatcher and publishes them as idle state.
     */
    fun getDeviceContact() {
        viewModelScope.launch {
            // The contact read runs on the IO dispatcher, and the state assignment after it runs
            // back on the scope's own dispatcher.
            val contacts = withContext(Dispatchers.IO) {
                getDeviceContactsUseCase.getDeviceContacts()
            }
            // Publishes the list even when it is empty, so an empty list still ends the loading
            // state.
            _deviceContactsState.value = IdleState(contacts)
        }
    }

    /**
     * Hides currently active call-meet bottom sheet.
     */
    fun hideObroDexSheet() {
        // Can be called from any thread because StateFlow value writes are thread-safe, and it
        // needs no coroutine.
        _obroDexSheetState.value = DeviceContactSheetState.Hide
    }

    /**
     * Updates device contact display preference.
     */
    fun disableDeviceContactShow() {
        // Only writes through the preference use case by calling its enable();
        // deviceContactShowState reads the preference flow and is not set here.
        setDeviceContactShowEnabledUseCase.enable()
    }

    /**
     * Starts a call-meet with the given contact number and emits the resulting request state.
     */
    fun startObroDex(
        userContactNumber: String,
        displayName: String?
    ) {
        viewModelScope.launch {
            val channelIdState = fetchDataState()
            // The contact is called as a new lead, named by its display name.
            val meetRequestState = requestMeetStateMachine.requestMeetByUserName(
                channelId = channelIdState.channelId,
                managerId = channelIdState.managerId,
                userContactNumber = userContactNumber,
                userName = displayName,
            )
            // Publishes to the same flow as updateRequestMeetState, so a collector sees the first
            // outcome and every later transition in one stream.
            _meetRequestStateFlag.emit(Event2(meetRequestState))
        }
    }

    /** Overrides delegate function call set channel id. */
    override fun openChannel(channelId: String) {
        // Forwards only to the main delegate, so the channel id is stored there and read back by
        // fetchDataState.
        mainViewModelDelegate.openChannel(channelId)
    }

    /** Extension helper to catch failures from flows of type [T]. */
    override fun <T> Flow<T>.onError(
        onException: suspend ErrorFlowCollector<T>.() -> Unit,
    ): Flow<T> = with(defaultViewModelErrorHandleDelegate) { onError(onException) }

    /** Emits whether a loading indicator should be shown. */
    override fun observeUpgradeNeeded(): Flow<Boolean> = mainViewModelDelegate.observeUpgradeNeeded()

    /** Emits error event. */
    override fun getErrorEvents(): SharedFlow<Event2<ErrorAction>> =
        defaultViewModelErrorHandleDelegate.getErrorEvents()

    /** Emits throwable. */
    override fun observeThrowables(): Flow<Event2<Throwable>> =
        mainViewModelDelegate.observeThrowables()

    /** Overrides delegate function call handle error. */
    override fun handleError(
        throwable: Throwable,
        shouldFinishScreen: Boolean,
        priority: DialogPriority,
        onRetry: (() -> Unit)?,
        consumed: Boolean,
    ) {
        // Every argument is passed by name to the error delegate, so a dialog priority or retry
        // callback from this screen reaches it unchanged.
        defaultViewModelErrorHandleDelegate.handleError(
            throwable = throwable,
            shouldFinishScreen = shouldFinishScreen,
            priority = priority,
            onRetry = onRetry,
            consumed = consumed
        )
    }

    /** Handles a failed result through the error handle delegate. */
    override suspend fun <T> Result<T>.onError(
        shouldFinishScreen: Boolean,
        onRetry: () -> Unit,
        onException: suspend (ErrorContext) -> Unit,
    ): Result<T> = with(defaultViewModelErrorHandleDelegate) {
        // Inside with, a bare this would mean the delegate, so the label selects the Result
        // receiver for the delegate's extension.
        this@onError.onError(
            shouldFinishScreen = shouldFinishScreen,
            onRetry = onRetry,
            onException = onException
        )
    }


    /** Gets view model scope. */
    override fun ViewModel.createExceptionHandler(): CoroutineScope =
        with(defaultViewModelErrorHandleDelegate) { this@createExceptionHandler.createExceptionHandler() }


    /** Gets channel id and manager id. */
    override suspend fun fetchDataState(): ChannelIdState =
        mainViewModelDelegate.fetchDataState()


    /** Emits channel id state. */
    override fun observeManagerState(): SharedFlow<ChannelIdState> =
        mainViewModelDelegate.observeManagerState()


    /** Gets the signed-in manager's id in the given channel. */
    override suspend fun fetchManagerId(channelId: String): String? =
        mainViewModelDelegate.fetchManagerId(channelId)


    /** Gets the current channel id. */
    override suspend fun fetchCurrentChannelId(): String =
        mainViewModelDelegate.fetchCurrentChannelId()


    /** Releases the main view model delegate. */
    override fun release() {
        // Releases only the main delegate; the error delegate and the meet state machine are not
        // released here.
        mainViewModelDelegate.release()
    }
}
