/*
 * Holds the editable To, Cc and Bcc recipient lists and a subject for an email, and turns user
 * actions into immutable view-state updates on one StateFlow. setInitialData sets config and info,
 * rebuilds the state and starts a lookup for every valid address. After that, onEvent routes
 * typing, pasting, backspace, result selection and focus loss to private handlers. Every edit goes
 * through updateFieldState, which rewrites one field's slice. The single searchJob is shared by
 * all three fields. New chips start as Loading, and a coroutine later moves each to Normal or
 * Error; buildRecipientInfo reads the lists back out.
 */
package com.dordavel.channel.desk.android.feature.email.recipient_settings

import androidx.lifecycle.ViewModel
import app.email.EmailAddressSearcher
import app.email.EmailUserFinder
import app.email.EmailValidator
import app.error.ErrorHandleDelegate
import io.channel.desk.android.domain.model.EmailAddress
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.recipient2.ChipVisibility
import app.recipient2.RecipientAction
import app.recipient2.RecipientChipData
import app.recipient2.RecipientEditConfig
import app.recipient2.RecipientEditFieldData
import app.recipient2.RecipientEditInfo
import app.recipient2.RecipientEditUiState
import app.recipient2.RecipientEditViewState
import app.recipient2.RecipientType
import app.recipient.settings.EmailSearchResultItem
import app.recipient.settings.RecipientBottomSheetData
import androidx.lifecycle.viewModelScope

/**
 * Error-handling members come from the injected delegate through Kotlin interface delegation, so
 * the view model exposes ErrorHandleDelegate without implementing it.
 */
class RecipientEditViewModel(
    private val defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
    private val searchRecentEmailsUseCase: EmailAddressSearcher,
    private val searchUserByEmailUseCase: EmailUserFinder,
    private val validateEmailUseCase: EmailValidator,
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    /**
     * There is one debounced search coroutine for all three fields. A keystroke, an added chip or
     * a search in another field cancels it, so at most one search is pending at a time.
     */
    private var searchJob: Job? = null

    /** 현재 설정 */
    var config: RecipientEditConfig = RecipientEditConfig.DEFAULT
        /**
         * Only setInitialData replaces this. Searches and lookups read channelId and chatId when
         * they run, so they use whatever config is current at that moment.
         */
        private set

    /** 초기 데이터 */
    private var info: RecipientEditInfo = RecipientEditInfo(
        to = emptyList(),
        cc = emptyList(),
        bcc = emptyList(),
        subject = null,
    )

    /**
     * info is declared above this property because initializers run in declaration order and
     * buildUiState reads info. All fields start with no chips and an empty subject until
     * setInitialData replaces the value.
     */
    private val state: MutableStateFlow<RecipientEditViewState> =
        MutableStateFlow(buildUiState())

    /** 수신자 목록 → RecipientEditUiState 변환 */
    private fun buildRecipientField(
        type: RecipientType,
        recipients: List<EmailAddress>
    ): RecipientEditUiState {
        // Every supplied address starts here as a Normal chip. resolveInitialChipsForType later
        // replaces these with Loading or Error chips.
        val chipList = recipients.map { RecipientChipData(it, RecipientChipData.ChipState.Normal) }
        val fieldData = RecipientEditFieldData(
            type = type,
            recipients = chipList,
            inputText = ""
        )
        // Each field starts collapsed, with empty input and hidden search results.
        return RecipientEditUiState(
            config = fieldData,
            isExpanded = false,
            searchState = RecipientEditUiState.RecipientEditSearchState.Hidden
        )
    }

    private fun buildUiState(): RecipientEditViewState {
        return RecipientEditViewState(
            toState = buildRecipientField(RecipientType.To, info.to),
            ccState = buildRecipientField(RecipientType.Cc, info.cc),
            bccState = buildRecipientField(RecipientType.Bcc, info.bcc),
            subject = info.subject ?: "",
        )
    }

    private fun getAddressSet(type: RecipientType): Set<String> =
        getFieldState(type).config.recipients.map { it.emailAddress.address }.toSet()

    /**
     * Returns a snapshot. Another update can change the state between this read and a later
     * updateFieldState call.
     */
    private fun getFieldState(type: RecipientType): RecipientEditUiState =
        when (type) {
            RecipientType.To -> state.value.toState
            RecipientType.Cc -> state.value.ccState
            RecipientType.Bcc -> state.value.bccState
        }

    private fun addAddressChip(type: RecipientType, address: String) {
        if (containsAddress(address, type)) return

        // The name starts as null; resolveChip may fill it from the user's profile name.
        val newChipData = RecipientChipData(
            emailAddress = EmailAddress(address, null),
            chipState = RecipientChipData.ChipState.Loading
        )
        updateFieldState(type) {
            it.copy(
                config = it.config.copy(
                    recipients = it.config.recipients + newChipData,
                    inputText = ""
                ),
                searchState = RecipientEditUiState.RecipientEditSearchState.Hidden
            )
        }
        // The cancel comes after the chip is committed, so a debounced search for the text just
        // typed cannot reopen the result list.
        searchJob?.cancel()
        // resolveChip finds the chip again by address inside its coroutine, not by index.
        resolveChip(type, address)
    }

    /**
     * Backspace on empty input works in two presses. With chips [a, b], the first press marks b
     * Highlighted and the second removes it, leaving [a].
     */
    private fun highlightLastChip(type: RecipientType) {
        val state = getFieldState(type)
        if (state.config.recipients.isEmpty()) return
        val lastIndex = state.config.recipients.lastIndex
        val lastChip = state.config.recipients.last()
        if (lastChip.chipState == RecipientChipData.ChipState.Highlighted) {
            removeChipAt(type, lastIndex)
        } else {
            updateFieldState(type) {
                val list = it.config.recipients.toMutableList()
                list[lastIndex] =
                    lastChip.copy(chipState = RecipientChipData.ChipState.Highlighted)
                it.copy(config = it.config.copy(recipients = list))
            }
        }
    }

    /**
     * Runs on focus loss. Any highlighted chip goes back to Error or Normal, so a pending
     * backspace deletion is dropped.
     */
    private fun finalizeHighlight(type: RecipientType) {
        commitHighlight(type)
    }

    private fun onTextInput(type: RecipientType, text: String) {
        // Cancelling first stops a search for older text from writing results after this newer
        // input.
        searchJob?.cancel()
        updateFieldState(type) { state ->
            state.copy(
                config = state.config.copy(
                    recipients = state.config.recipients.map {
                        // Typing clears a backspace highlight: chips with an errorType go back to
                        // Error and the others to Normal. The next backspace then highlights again
                        // instead of deleting.
                        if (it.chipState == RecipientChipData.ChipState.Highlighted) {
                            it.copy(
                                chipState = if (it.errorType != null)
                                    RecipientChipData.ChipState.Error
                                else
                                    RecipientChipData.ChipState.Normal
                            )
                        } else it
                    },
                    inputText = text
                ),
                searchState = if (text.isBlank()) RecipientEditUiState.RecipientEditSearchState.Hidden
                else state.searchState
            )
        }
        // 검색 예약 (200ms debounce)
        if (text.isBlank().not())
            // With blank text, the search stays cancelled and the results stay hidden.
            performSearch(type, text)
    }

    private fun onTokensPasted(type: RecipientType, tokens: List<String>) {
        val validTokens = mutableListOf<String>()

        // This set is taken once before the loop. Repeated tokens within the paste are caught only
        // by addAddressChip's case-insensitive check.
        val currentAddresses = getAddressSet(type)

        tokens.forEach { token ->
            val trimmed = token.trim()
            if (trimmed.isNotBlank() && trimmed !in currentAddresses) {
                if (validateEmailUseCase.isValidEmail(trimmed)) {
                    addAddressChip(type, trimmed)
                } else {
                    validTokens.add(trimmed)
                }
            }
        }

        // When no token is kept, the input is not touched here, although addAddressChip may
        // already have cleared it.
        if (validTokens.isNotEmpty()) {
            updateFieldState(type) { state ->
                state.copy(
                    config = state.config.copy(
                        inputText = validTokens.joinToString(", ")
                    )
                )
            }
        }
    }

    private fun removeChipAt(type: RecipientType, index: Int) {
        updateFieldState(type) { state ->
            val list = state.config.recipients.toMutableList()
            // An out-of-range index leaves the list as it is, but a copied state is still emitted.
            if (index in list.indices) list.removeAt(index)
            state.copy(config = state.config.copy(recipients = list))
        }
    }

    /**
     * Used for a picked search result. Unlike addAddressChip, the chip carries the result's name
     * and avatar from the start.
     */
    private fun addChip(type: RecipientType, item: EmailSearchResultItem) {
        if (containsAddress(item.email, type)) return

        val newChipData = RecipientChipData(
            emailAddress = EmailAddress(
                address = item.email,
                name = item.name
            ),
            chipState = RecipientChipData.ChipState.Loading,
            avatarUrl = item.avatarUrl,
        )
        // Here the search is cancelled before the state update rather than after it.
        searchJob?.cancel()
        updateFieldState(type) {
            it.copy(
                config = it.config.copy(
                    recipients = it.config.recipients + newChipData,
                    inputText = ""
                ),
                searchState = RecipientEditUiState.RecipientEditSearchState.Hidden
            )
        }
        // The lookup may replace the name with the profile name, or keep this name if the profile
        // has none.
        resolveChip(type, item.email)
    }

    private fun toggleExpanded(type: RecipientType) {
        updateFieldState(type) {
            it.copy(isExpanded = !it.isExpanded)
        }
    }

    // ── 스마트 입력 로직 ────────────────────────────────────────────────────

    private fun containsAddress(address: String, type: RecipientType): Boolean {
        // Ignores case, unlike getAddressSet.
        return getFieldState(type).config.recipients.any { it.emailAddress.address.equals(address, ignoreCase = true) }
    }


    /**
     * Each call cancels the previous job. Only a query that lasts 200 ms without another call
     * reaches the searcher.
     */
    private fun performSearch(type: RecipientType, query: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            delay(200)
            // CancellationException is rethrown so a cancelled search ends quietly instead of
            // being shown as an empty failure result.
            val result = try {
                Result.success(searchRecentEmailsUseCase.searchEmailAddresses(config.channelId, query))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result
                .onSuccess { emails ->
                    val addresses = getAddressSet(type)
                    // Suggestions drop addresses already present as chips (exact match). Name and
                    // avatar stay null because the searcher returns only address strings.
                    val searchResults = emails
                        .filter { it !in addresses }
                        .map { email ->
                            EmailSearchResultItem(
                                name = null,
                                avatarUrl = null,
                                email = email
                            )
                        }

                    val inputEmail = if (
                        validateEmailUseCase.isValidEmail(query)
                        && query !in addresses
                    ) query
                    else ""

                    updateFieldState(type) { state ->
                        state.copy(
                            searchState = RecipientEditUiState.RecipientEditSearchState.Results(
                                results = searchResults,
                                showNoResults = searchResults.isEmpty(),
                                inputEmail = inputEmail
                            )
                        )
                    }
                }
                .onFailure {
                    // A failed search still offers a valid typed address, so the user can add it
                    // without any suggestions.
                    val addresses = getAddressSet(type)
                    val inputEmail = if (
                        validateEmailUseCase.isValidEmail(query)
                        && query !in addresses
                    ) query
                    else ""

                    updateFieldState(type) { state ->
                        state.copy(
                            searchState = RecipientEditUiState.RecipientEditSearchState.Results(
                                results = emptyList(),
                                showNoResults = true,
                                inputEmail = inputEmail
                            )
                        )
                    }
                }
        }
    }

    /**
     * Removes chips in the Error state with this errorType from all three fields. A chip with that
     * errorType that is currently Highlighted is not in the Error state, so it stays.
     */
    fun removeErrorChips(errorType: RecipientChipData.ChipErrorType) {
        listOf(RecipientType.To, RecipientType.Cc, RecipientType.Bcc).forEach { type ->
            updateFieldState(type) { state ->
                state.copy(
                    config = state.config.copy(
                        recipients = state.config.recipients.filterNot { chipData ->
                            chipData.chipState == RecipientChipData.ChipState.Error && chipData.errorType == errorType
                        }
                    )
                )
            }
        }
    }

    /** 주소가 같은 마지막 로딩 중인 칩을 찾아 검증 */
    private fun resolveChip(type: RecipientType, address: String) {
        // The coroutine runs after the caller's state update has finished. It picks the last
        // Loading chip whose address matches exactly.
        viewModelScope.launch {
            val index = getFieldState(type).config.recipients.indexOfLast {
                it.emailAddress.address == address && it.chipState == RecipientChipData.ChipState.Loading
            }
            // The chip may have been removed, or already resolved, before the coroutine ran.
            if (index == -1) return@launch
            resolveChipAtIndex(type, index, address)
        }
    }

    /** 형식 검사 후 사용자 조회 결과로 칩 상태 갱신 */
    private suspend fun resolveChipAtIndex(type: RecipientType, index: Int, address: String) {
        // The format check comes first. An invalid address ends as Error with InvalidFormat, and
        // no user lookup is made.
        if (!validateEmailUseCase.isValidEmail(address)) {
            updateChipAt(type, index, address) { chip ->
                chip.copy(
                    chipState = RecipientChipData.ChipState.Error,
                    errorType = RecipientChipData.ChipErrorType.InvalidFormat
                )
            }
            return
        }

        val result = try {
            // The lookup uses the channelId and chatId held in config when this line runs.
            Result.success(searchUserByEmailUseCase.findUserByEmail(config.channelId, config.userChatId, address))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result
            .onSuccess { user ->
                if (user.blocked == true) {
                    updateChipAt(type, index, address) { chip ->
                        chip.copy(
                            chipState = RecipientChipData.ChipState.Error,
                            avatarUrl = null,
                            errorType = RecipientChipData.ChipErrorType.BlockedUser
                        )
                    }
                } else {
                    // The address is kept. The profile name replaces the name only when it is
                    // non-null.
                    updateChipAt(type, index, address) { chip ->
                        chip.copy(
                            emailAddress = EmailAddress(
                                chip.emailAddress.address,
                                user.profileName ?: chip.emailAddress.name
                            ),
                            chipState = RecipientChipData.ChipState.Normal,
                            avatarUrl = user.avatarUrl
                        )
                    }
                }
            }
            .onFailure {
                // A failed lookup is not shown as an error: the chip simply becomes Normal with no
                // profile data.
                updateChipAt(type, index, address) { chip ->
                    chip.copy(chipState = RecipientChipData.ChipState.Normal)
                }
            }
    }

    /**
     * 초기 데이터에 대해 이메일 유효성 검사
     */
    private fun resolveInitialChips() {
        // 각 필드 타입별로 초기 데이터 설정
        resolveInitialChipsForType(RecipientType.To, info.to)
        // Each field is resolved separately, and its lookups run as separate coroutines.
        resolveInitialChipsForType(RecipientType.Cc, info.cc)
        resolveInitialChipsForType(RecipientType.Bcc, info.bcc)
    }

    /**
     * Replaces the whole chip list of the field. Any chips already there are discarded.
     */
    private fun resolveInitialChipsForType(type: RecipientType, emails: List<EmailAddress>) {
        // 1. 초기 칩 생성 (유효하면 로딩 중, 아니면 형식 오류)
        val initialChips = emails.map { email ->
            val isValid = validateEmailUseCase.isValidEmail(email.address)
            // Invalid addresses become InvalidFormat errors at once, and no coroutine is started
            // for them.
            val chipState = if (isValid) RecipientChipData.ChipState.Loading
            else RecipientChipData.ChipState.Error

            RecipientChipData(
                emailAddress = email,
                chipState = chipState,
                errorType = if (isValid) null else RecipientChipData.ChipErrorType.InvalidFormat
            )
        }

        // 2. 초기 칩 상태 설정
        updateFieldState(type) { state ->
            state.copy(
                config = state.config.copy(
                    recipients = initialChips
                )
            )
        }

        // 3. 각 이메일에 대해 유효성 검증 (로딩 중인 것만)
        initialChips.forEachIndexed { index, chipData ->
            if (chipData.chipState == RecipientChipData.ChipState.Loading) {
                // One coroutine per Loading chip, addressed by its position in initialChips at
                // launch time.
                viewModelScope.launch {
                    resolveChipAtIndex(type, index, chipData.emailAddress.address)
                }
            }
        }
    }

    /**
     * Only Highlighted chips change. Their state comes from errorType, as in onTextInput.
     */
    private fun commitHighlight(type: RecipientType) {
        updateFieldState(type) { state ->
            val updatedChips = state.config.recipients.map { chip ->
                if (chip.chipState == RecipientChipData.ChipState.Highlighted) {
                    chip.copy(
                        chipState = if (chip.errorType != null)
                            RecipientChipData.ChipState.Error
                        else
                            RecipientChipData.ChipState.Normal
                    )
                } else chip
            }
            state.copy(
                config = state.config.copy(
                    recipients = updatedChips
                )
            )
        }
    }

    /**
     * Opens the bottom sheet for the chip at index. The change action appears only for chips in
     * the Error state, and the title is the chip's name, which may be null.
     */
    fun replaceChip(type: RecipientType, index: Int, chipData: RecipientChipData) {
        this.state.update {
            it.copy(
                bottomSheetState = ChipVisibility.Shown(
                    data = RecipientBottomSheetData(
                        name = chipData.emailAddress.name,
                        email = chipData.emailAddress.address,
                        avatarUrl = chipData.avatarUrl,
                        isInvalid = chipData.chipState == RecipientChipData.ChipState.Error
                    ),
                    type = type,
                    index = index,
                )
            )
        }
    }

    /**
     * Updates the chip at index if it still holds address, else the chip that now holds it; with
     * no such chip the list is unchanged. The updater runs inside StateFlow.update and may run more
     * than once.
     */
    private fun updateChipAt(
        type: RecipientType,
        index: Int,
        address: String,
        updater: (RecipientChipData) -> RecipientChipData
    ) {
        updateFieldState(type) { state ->
            val list = state.config.recipients.toMutableList()
            val target = if (list.getOrNull(index)?.emailAddress?.address == address) index
            else list.indexOfFirst { it.emailAddress.address == address }
            if (target != -1) {
                list[target] = updater(list[target])
            }
            state.copy(config = state.config.copy(recipients = list))
        }
    }

    /**
     * StateFlow.update retries with compare-and-set, so concurrent lookups and searches do not
     * overwrite each other's edits. Because of the retry, the update lambda must have no side
     * effects.
     */
    private fun updateFieldState(
        type: RecipientType,
        update: (RecipientEditUiState) -> RecipientEditUiState
    ) {
        state.update {
            when (type) {
                RecipientType.To -> it.copy(toState = update(it.toState))
                RecipientType.Cc -> it.copy(ccState = update(it.ccState))
                RecipientType.Bcc -> it.copy(bccState = update(it.bccState))
            }
        }
    }

    fun validateRecipients() {
        listOf(RecipientType.To, RecipientType.Cc, RecipientType.Bcc).forEach { type ->
            val fieldState = getFieldState(type)
            val input = fieldState.config.inputText.trim()
            if (input.isNotBlank()) {
                // When the text duplicates a chip (ignoring case), the input stays as it is.
                if (!containsAddress(input, type)) {
                    val isValid = validateEmailUseCase.isValidEmail(input)
                    val newChipData = RecipientChipData(
                        emailAddress = EmailAddress(input, null),
                        chipState = if (isValid) RecipientChipData.ChipState.Normal
                        else RecipientChipData.ChipState.Error,
                        errorType = if (isValid) null
                        else RecipientChipData.ChipErrorType.InvalidFormat
                    )

                    updateFieldState(type) {
                        it.copy(
                            config = it.config.copy(
                                recipients = it.config.recipients + newChipData,
                                inputText = ""
                            ),
                            searchState = RecipientEditUiState.RecipientEditSearchState.Hidden
                        )
                    }
                }
            }
        }
    }


    /**
     * Each access wraps the same backing state in a new read-only view.
     */
    val stateFlow: StateFlow<RecipientEditViewState>
        get() = state.asStateFlow()

    /** 모든 유저 액션 진입점 */
    fun onEvent(event: RecipientAction) {
        // The when is exhaustive over RecipientAction. AddRecipient and AddEmailDirectly both end
        // in addAddressChip.
        when (event) {
            is RecipientAction.InputTextChanged -> onTextInput(event.type, event.text)
            is RecipientAction.AddRecipient -> addAddressChip(event.type, event.address)
            is RecipientAction.RemoveRecipient -> removeChipAt(event.type, event.index)
            is RecipientAction.ToggleExpanded -> toggleExpanded(event.type)
            is RecipientAction.SelectSearchResult -> {
                addChip(event.type, event.item)
            }

            is RecipientAction.AddEmailDirectly -> {
                addAddressChip(event.type, event.email)
            }

            is RecipientAction.BackspaceOnEmpty -> highlightLastChip(event.type)
            is RecipientAction.PasteRecipients -> onTokensPasted(event.type, event.tokens)
            is RecipientAction.FocusLost -> finalizeHighlight(event.type)
        }
    }

    /**
     * Only chips in the Error state count. A Highlighted chip that has an errorType does not.
     */
    fun hasError(errorType: RecipientChipData.ChipErrorType): Boolean {
        listOf(state.value.toState, state.value.ccState, state.value.bccState).forEach { field ->
            field.config.recipients.forEach { chip ->
                if (chip.chipState == RecipientChipData.ChipState.Error && chip.errorType == errorType) {
                    return true
                }
            }
        }
        return false
    }

    fun hasRecipients(): Boolean {
        // Only the To list is checked; chips in Cc or Bcc alone give false.
        return state.value.toState.config.recipients.isNotEmpty()
    }

    /** 바텀시트 숨김 */
    fun clearAlert() {
        // Only the sheet is hidden; the chips and the selection data in the state are left
        // unchanged.
        state.update {
            it.copy(bottomSheetState = ChipVisibility.Hidden)
        }
    }

    /** 현재 상태로 RecipientEditInfo 생성 */
    fun buildRecipientInfo(): RecipientEditInfo {
        // A single snapshot keeps the three lists consistent with one another. Chips in every
        // state are included, whether Loading, Error or Highlighted.
        val currentState = state.value

        val toEmails = currentState.toState.config.recipients.map { it.emailAddress }
        val ccEmails = currentState.ccState.config.recipients.map { it.emailAddress }
        val bccEmails = currentState.bccState.config.recipients.map { it.emailAddress }

        return RecipientEditInfo(
            to = toEmails,
            cc = ccEmails,
            bcc = bccEmails,
            subject = currentState.subject
        )
    }

    /**
     * Order matters here. config and info must be set before buildUiState, which reads info. The
     * state must be replaced before resolveInitialChips writes chips into it.
     */
    fun setInitialData(config: RecipientEditConfig, info: RecipientEditInfo) {
        this.config = config
        this.info = info
        this.state.value = buildUiState() // 초기 상태 재구성

        // 초기 데이터에 대한 유효성 검증 수행
        resolveInitialChips()
    }

    /**
     * Changes only the subject; recipient fields are untouched.
     */
    fun setText(text: String) {
        state.update {
            it.copy(subject = text)
        }
    }
}
