/*
 * Backs a dial-pad screen: it keeps the typed number, offers clipboard numbers for pasting, looks
 * up a user matching the typed number, and starts a call through RequestMeetStateMachine. Input
 * from appendDialInput, removeLastDialInput, clearDialInput or pasteCopiedNumber goes into
 * _dialNumber. A collector started in init copies the formatted number into uiState and, when
 * permitted, debounces it and resolves it to a DialTopContentButton. The channel's outgoing numbers load
 * when updateChannelCallNumbers triggers changeChannelCallNumbers, which also picks
 * selectedNumber. Call results are emitted on requestMeetResult.
 */
package com.dordavel.channel.desk.android.feature.dial

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.meet3.PhoneNumberFormatter as ConvertContactNumberToE164FormatUseCase
import app.meet3.PhoneNumberParseResult as E164FormatResult
import app.meet3.MeetUrlProvider as GetLatestUsedCallNumberIdUseCase
import app.callsetting.CallNumbersUseCase as GetChannelCallNumbersUseCase
import com.dordavel.channel.desk.android.model.api.CallNumber
import usecase.GetIsoCountryCodeByGeoIpUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.chat.action.ChatAction2
import app.util2.CountryUtils
import app.util2.PhoneNumberFormatter
import app.meet.request.DeviceSource as CountryCodeSource
import app.meet.request.MeetRequestFailure as RequestMeetState
import app.meet.request.RequestMeetStateMachine
import app.usecase.GetUserByPhoneNumberRequestUseCase
import app.usecase.GetUserByIdUseCase as GetUserUseCase
import app.usecase.HasUserQueryByNumberPermissionRequestUseCase
import app.error.Event2 as Event
import app.error.ErrorHandleDelegate as ViewModelErrorHandleDelegate
import androidx.lifecycle.viewModelScope

/**
 * Flow errors are handled by the delegated ViewModelErrorHandleDelegate, whose onError is used
 * on the call-number flow.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class DialViewModel(
    defaultViewModelErrorHandleDelegate: ViewModelErrorHandleDelegate,
    private val getLatestUsedCallNumberIdUseCase: GetLatestUsedCallNumberIdUseCase,
    private val getChannelCallNumbersUseCase: GetChannelCallNumbersUseCase,
    private val getIsoCountryCodeByGeoIpUseCase: GetIsoCountryCodeByGeoIpUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val getUserByPhoneNumberRequestUseCase: GetUserByPhoneNumberRequestUseCase,
    private val hasUserQueryByNumberPermissionRequestUseCase: HasUserQueryByNumberPermissionRequestUseCase,
    private val convertContactNumberToE164FormatUseCase: ConvertContactNumberToE164FormatUseCase,
    private val requestMeetStateMachine: RequestMeetStateMachine,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    /**
     * The !! makes construction throw when the channelId argument is missing, before any flow
     * starts.
     */
    private val channelId: String = savedStateHandle["channelId"]!!
    private val managerId: String = savedStateHandle["managerId"]!!

    // --- State and Flows ---

    val geoIpCountryCodeStateFlow: StateFlow<String> = flow {
        // Queried once; until it returns, readers see CountryUtils.getLocaleCountryCode(), so early E.164
        // conversion uses that default.
        emit(getIsoCountryCodeByGeoIpUseCase.getIsoCountryCode())
    }.stateIn(viewModelScope, SharingStarted.Eagerly, CountryUtils.getLocaleCountryCode())

    // "ZZ" stands for an unknown region until the geo IP country code is known
    val phoneNumberFormatter: StateFlow<PhoneNumberFormatter> = geoIpCountryCodeStateFlow
        .map { PhoneNumberFormatter(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, PhoneNumberFormatter("ZZ"))

    /**
     * Carries only refresh triggers; with replay = 1 and DROP_OLDEST, emit never suspends and
     * rapid triggers collapse to the latest.
     */
    private val changeChannelCallNumbers = MutableSharedFlow<Unit>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Null until numbers load or when the channel has none; onTargetCallButtonClick then passes a
     * null call number id.
     */
    private val _selectedNumber = MutableStateFlow<CallNumber?>(null)
    val selectedNumber: StateFlow<CallNumber?> = _selectedNumber.asStateFlow()

    private val _latestUsedCallNumber = MutableStateFlow<CallNumber?>(null)
    val latestUsedCallNumber: StateFlow<CallNumber?> = _latestUsedCallNumber.asStateFlow()

    /**
     * mapLatest cancels an in-flight load when a new trigger arrives, so only the newest fetch
     * sets the selection. Example: numbers [A, B] with the latest used id matching B and no
     * selection gives B; if A was already selected it stays A.
     */
    val channelCallNumbersState: StateFlow<List<CallNumber>> = changeChannelCallNumbers
        .mapLatest {
            val callNumbers = getChannelCallNumbersUseCase.getCallNumbers2(channelId, managerId)
            val latestUsedCallNumberId = getLatestUsedCallNumberIdUseCase.getMeetUrl()
            val latestUsedNumber = callNumbers.firstOrNull { number -> number.id == latestUsedCallNumberId }
            _latestUsedCallNumber.update { latestUsedNumber }
            // Keep the current selection while it is still one of the channel's numbers
            if (_selectedNumber.value !in callNumbers) {
                // With no number matching the latest used id the first number is chosen; an empty
                // list sets null.
                _selectedNumber.value = latestUsedNumber ?: callNumbers.firstOrNull()
            }
            callNumbers
        }
        .onError { lastUpdateTime = 0L }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Holds the raw typed text; formatting is applied only when it is copied into uiState.
     */
    private val _dialNumber = MutableStateFlow("")
    val dialNumber: StateFlow<String> = _dialNumber.asStateFlow()

    /**
     * PasteInput replaces UserInput while a clipboard number is offered; any change to dialNumber
     * turns it back into UserInput.
     */
    private val _uiState = MutableStateFlow<DialInput>(DialInput.UserInput(text = "", button = null))
    val uiState: StateFlow<DialInput> = _uiState.asStateFlow()

    /**
     * Starts false, so typed numbers are not looked up until the permission check returns true.
     */
    private val hasUserQueryPermissionStateFlow: StateFlow<Boolean> = flow {
        emit(hasUserQueryByNumberPermissionRequestUseCase(channelId))
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val meetResultChannel = MutableSharedFlow<Pair<String, ChatAction2>>()
    val meetResult: SharedFlow<Pair<String, ChatAction2>> = meetResultChannel.asSharedFlow()

    // Other
    private var lastUpdateTime: Long = 0
    /**
     * Remembers the last cleaned clipboard text and its timestamp, so one clipboard entry is not
     * re-evaluated and showPasteInput can offer it again.
     */
    private var copiedTextInfo: CopiedText? = null

    /**
     * replay = 1 hands the last result to a collector that subscribes later.
     */
    private val requestMeetResultChannel = MutableSharedFlow<Event<RequestMeetState>>(replay = 1)
    val requestMeetResult: SharedFlow<Event<RequestMeetState>> = requestMeetResultChannel.asSharedFlow()

    // --- Initialization ---
    init {
        // Runs after the fields above are initialized, which matters because the collector reads
        // hasUserQueryPermissionStateFlow and phoneNumberFormatter.
        launchUpdateStateWhenInputNumberChanged()
    }

    fun selectPresentation(callNumber: CallNumber) {
        _selectedNumber.value = callNumber
    }

    fun updateChannelCallNumbers() {
        val currentTime = System.currentTimeMillis()
        // At most one refresh per 30 seconds: calls at 0 s and 10 s load once, a call at 31 s
        // loads again. The first call always passes because lastUpdateTime starts at 0.
        if (currentTime - lastUpdateTime < CHANNEL_CALL_NUMBERS_UPDATE_INTERVAL) return
        lastUpdateTime = currentTime

        viewModelScope.launch { changeChannelCallNumbers.emit(Unit) }
    }

    /**
     * Offers a paste only when there is something to paste and nothing has been typed.
     */
    private fun shouldAllowPaste(copiedText: String): Boolean =
        copiedText.isNotEmpty() && dialNumber.value.isEmpty()

    fun handleClipboardChange(copiedText: String, timeStamp: Long?) {
        // Keeps only digits, *, + and #; for example "+1 (555) 010-2000" becomes "+15550102000"
        // before formatting.
        var cleanedText = Regex("[^\\d*+#]").replace(copiedText, "")
        // Falls back to the cleaned text when the formatter returns null.
        cleanedText = normalizeDialInput(cleanedText) ?: cleanedText

        // A null timestamp is always evaluated; a timestamp equal to the stored one means the same
        // clipboard entry and is skipped.
        if (timeStamp == null || copiedTextInfo?.timeStamp != timeStamp) {
            when {
                shouldAllowPaste(cleanedText) -> {
                    _uiState.value = DialInput.Paste(text = cleanedText)
                }
                // When the clipboard no longer qualifies, a paste offer on screen is withdrawn.
                uiState.value is DialInput.Paste -> {
                    _uiState.value = DialInput.UserInput(text = "", button = null)
                }
            }

            copiedTextInfo = CopiedText(text = cleanedText, timeStamp = timeStamp)
        }
    }

    fun updateRequestMeetState(requestMeetState: RequestMeetState) {
        viewModelScope.launch {
            // The next state is emitted on the same replayed flow as call requests.
            val result = requestMeetStateMachine.nextState(requestMeetState)
            requestMeetResultChannel.emit(Event(result))
        }
    }

    fun appendDialInput(dial: String) {
        // Typing dismisses any paste offer before the number changes.
        clearPasteInput()
        _dialNumber.update { it + dial }
    }

    fun showPasteInput() {
        val copiedText = copiedTextInfo
        // Checks shouldAllowPaste again because dialNumber may have been filled since the
        // clipboard was read.
        if (copiedText != null && shouldAllowPaste(copiedText.text)) {
            _uiState.value = DialInput.Paste(text = copiedText.text)
        }
    }

    fun pasteCopiedNumber() {
        clearPasteInput()

        // Without stored clipboard text this empties the number.
        _dialNumber.value = copiedTextInfo?.text ?: ""
    }

    private fun clearPasteInput() {
        if (uiState.value is DialInput.Paste) {
            _uiState.value = DialInput.UserInput(text = "", button = null)
        }
    }

    /**
     * Only changes the button while in UserInput; a null user leaves the state as it is.
     */
    fun refreshMatchedUser(id: String) {
        viewModelScope.launch {
            val user = getUserUseCase.fetchUserById(id)
            if (user != null) {
                _uiState.update { state ->
                    if (state is DialInput.UserInput) {
                        state.copy(button = DialTopContentButton.SearchedUser(user))
                    } else {
                        state
                    }
                }
            }
        }
    }

    fun removeLastDialInput() {
        clearPasteInput()
        // dropLast(1) on an empty string returns an empty string, so extra backspaces have no
        // effect.
        _dialNumber.update { it.dropLast(1) }
    }

    fun clearDialInput() {
        clearPasteInput()
        _dialNumber.value = ""
    }

    /**
     * Two stages: every change updates the shown text at once, while the user lookup runs only for
     * permitted, debounced values and replaces the button.
     */
    private fun launchUpdateStateWhenInputNumberChanged() {
        dialNumber
            .onEach {
                val normalizedInputNumber = normalizeDialInput(it) ?: it
                _uiState.update { state ->
                    when (state) {
                        is DialInput.UserInput -> {
                            state.copy(text = normalizedInputNumber)
                        }

                        else -> {
                            // A change while PasteInput is shown switches back to UserInput with
                            // no button.
                            DialInput.UserInput(
                                text = normalizedInputNumber,
                                button = null,
                            )
                        }
                    }
                }
            }
            // Users are only looked up when querying by number is permitted
            .filter { hasUserQueryPermissionStateFlow.value }
            .debounce {
                // An empty input passes at once so the button clears immediately; otherwise the
                // lookup waits until 200 ms pass without a change.
                if (it.isEmpty()) 0 else 200L
            }
            .mapLatest { input ->
                if (input.isEmpty()) {
                    // A null button means none is shown.
                    return@mapLatest null
                }

                // Converts the current dialNumber rather than the emitted value; a number that
                // cannot be made E.164 offers adding a lead.
                val e164Number = getE164NumberOrNull()
                if (e164Number == null) {
                    return@mapLatest DialTopContentButton.AddLeadUser
                }

                // A failed lookup is treated like no match and offers AddLead.
                val user = runCatching {
                    getUserByPhoneNumberRequestUseCase(channelId, e164Number)
                }.getOrNull()

                if (user != null) DialTopContentButton.SearchedUser(user) else DialTopContentButton.AddLeadUser
            }
            .onEach { button ->
                _uiState.update { state ->
                    if (state is DialInput.UserInput) {
                        // A result arriving while PasteInput is shown is dropped.
                        state.copy(button = button)
                    } else {
                        state
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun onTargetCallButtonClick() {
        val currentState = uiState.value
        // In PasteInput the button only dismisses the paste offer.
        if (currentState !is DialInput.UserInput) {
            clearPasteInput()
            return
        }

        val selectedCallNumber = selectedNumber.value?.id

        val currentDialInput = dialNumber.value
        // AddLeadUser and no button both start a call with a new lead; DefaultDialButton does nothing.
        when (val button = currentState.button) {
            is DialTopContentButton.AddLeadUser -> startObroDexWithNewLead(currentDialInput, selectedCallNumber)
            is DialTopContentButton.SearchedUser -> startObroDex(button.user.id, currentDialInput, selectedCallNumber)
            null -> startObroDexWithNewLead(currentDialInput, selectedCallNumber)
            is DialTopContentButton.DefaultDialButton -> Unit
        }
    }

    private fun startObroDex(
        userId: String,
        input: String,
        selectedCallNumber: String?,
    ) {
        // Passes the raw dialNumber, not the formatted text, with GeoIp as the country code
        // source.
        viewModelScope.launch {
            val requestMeetState = requestMeetStateMachine.requestMeetByUserId(
                channelId,
                managerId,
                selectedCallNumber,
                input,
                userId,
                CountryCodeSource.GeoIp
            )

            requestMeetResultChannel.emit(Event(requestMeetState))
        }
    }

    private fun startObroDexWithNewLead(
        input: String,
        selectedCallNumber: String?,
    ) {
        // Same as startObroDex but without a user id, so the state machine handles the call as
        // one for a new lead.
        viewModelScope.launch {
            val requestMeetState = requestMeetStateMachine.requestMeetByUserName(
                channelId,
                managerId,
                selectedCallNumber,
                input,
                addingCountryCodeNumberStrategy = CountryCodeSource.GeoIp
            )

            requestMeetResultChannel.emit(Event(requestMeetState))
        }
    }

    private fun normalizeDialInput(dialInput: String): String? {
        // Uses the formatter built from the geo IP country code, or the "ZZ" formatter before that
        // code arrives.
        return phoneNumberFormatter.value.formatString(dialInput)
    }

    private fun getE164NumberOrNull(): String? {
        val countryCode = geoIpCountryCodeStateFlow.value
        val result = convertContactNumberToE164FormatUseCase.formatPhoneNumber(dialNumber.value, countryCode)
        // Any E164FormatResult other than Valid yields null.
        return (result as? E164FormatResult.Valid)?.number
    }

    companion object {
        /**
         * In milliseconds, so 30 seconds.
         */
        private const val CHANNEL_CALL_NUMBERS_UPDATE_INTERVAL = 30_000L
    }
}
