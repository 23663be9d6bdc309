/*
 * Drives a screen that searches a channel's managers and turns their operator status on or off.
 * State flows through one load state that begins as LoadingState and becomes IdleState only when
 * the empty-query view is built; later query, search-result and history updates all go through
 * that idle value. One-shot UI actions (sheet, dialog, toggle rollback, toast) go out through the
 * effect stream, each wrapped in Event2. Toggling on first runs checkOperatorSeatLimited, which
 * may hand off to enableManagerOperator.
 */
package com.dordavel.channel.desk.android.feature.operator_setting_search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import billing.ChannelBillSettingFlowUseCase
import app.billing.ChannelBillSetting
import app.zalvilix.ZalviLixLimitUseCase
import app.zalvilix.model.ZalviLix
import com.dordavel.channel.desk.android.model.error.ZalviLixLimitExceedError
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import app.error.ErrorHandleDelegate
import app.error.Event2
import io.channel.desk.android.domain.enumerate.Feature
import io.channel.desk.android.domain.model.local.SearchHistory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import app.extensions.idleValueOrNull as currentIdleValueOrNull
import app.extensions.idleValueOrNull
import app.extensions.updateIdleValue
import operatorsearch.AddOperatorSearchHistoryUseCase
import operatorsearch.GetManagersOperatorStatusesByQueryUseCase
import operatorsearch.DeleteOperatorSearchHistoryUseCase
import operatorsearch.GetOperatorSearchHistoriesFlowUseCase
import app.telteno.ManagerAssigner
import app.telteno.ManagerRemover
import androidx.lifecycle.viewModelScope

class TelteNoSearchViewModel(
    private val getManagersOperatorStatusesByQueryUseCase: GetManagersOperatorStatusesByQueryUseCase,
    private val getZalviLixLimitUseCase: ZalviLixLimitUseCase,
    private val getChannelBillSettingFlowUseCase: ChannelBillSettingFlowUseCase,
    private val enableOperatorUseCase: ManagerAssigner,
    private val disableOperatorUseCase: ManagerRemover,
    private val getOperatorSearchHistoriesFlowUseCase: GetOperatorSearchHistoriesFlowUseCase,
    private val addOperatorSearchHistoryUseCase: AddOperatorSearchHistoryUseCase,
    private val deleteOperatorSearchHistoryUseCase: DeleteOperatorSearchHistoryUseCase,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
    savedStateHandle: SavedStateHandle
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {
    /**
     * Both ids are read once at construction, and a missing key makes checkNotNull throw, so the
     * screen must be opened with channelId and managerId arguments.
     */
    private val channelId: String = checkNotNull(savedStateHandle["channelId"])
    private val managerId: String = checkNotNull(savedStateHandle["managerId"])
    private val _loadState = MutableStateFlow<LoadState<SearchState>>(LoadingState)
    val loadState = _loadState.asStateFlow()
    private val _effect = MutableSharedFlow<Event2<SearchActionState>>()
    val effect = _effect.asSharedFlow()
    /**
     * At most one search runs at a time; each new query cancels the previous job through
     * cancelSearchJob.
     */
    private var searchJob: Job? = null

    init {
        viewModelScope.launch {
            updateEmptyQueryUiState()
        }
    }

    private suspend fun updateEmptyQueryUiState() {
        // Only the first emission of the history flow is taken, so later history changes do not
        // reach the screen until this runs again; an empty flow gives an empty list and so
        // IdleSearchState.
        val operatorSearchHistories = getOperatorSearchHistoriesFlowUseCase.invoke(channelId).firstOrNull() ?: listOf()
        val newState = if (operatorSearchHistories.isEmpty()) {
            SearchState.IdleSearchState
        } else {
            SearchState.RecentSearchedHistories(
                searchingQuery = "",
                histories = operatorSearchHistories
            )
        }
        // This replaces whatever state is current, including a shown search result, which is why
        // only the empty-query paths call it.
        _loadState.update {
            IdleState(newState)
        }
    }

    private fun cancelSearchJob() {
        searchJob?.cancel()
        searchJob = null
    }

    fun recordSearchedHistory() {
        viewModelScope.launch {
            // When the state is not idle there is no query to read, so an empty string is stored.
            val query = loadState.value.idleValueOrNull<SearchState>()?.searchingQuery ?: ""
            addOperatorSearchHistoryUseCase.invoke(channelId, query)
        }
    }

    fun updateSearchingQuery(query: String) {
        // The typed query is shown at once, before the delayed search finishes.
        _loadState.updateIdleValue {
            SearchState.Searching(query)
        }
        cancelSearchJob()
        // Because the old job is cancelled before this one starts, typing "ab" and then "abc"
        // within 200 ms cancels the first job during its delay, and only "abc" is searched; a
        // later keystroke also cancels a search already in flight.
        searchJob = viewModelScope.launch {
            when {
                query.isBlank().not() -> {
                    // Debounce typing before querying
                    delay(200)
                    val searchedStates = runCatching {
                        getManagersOperatorStatusesByQueryUseCase.invoke(channelId, managerId, query)
                    }.getOrElse {
                        if (it is CancellationException) throw it
                        handleError(it)
                        return@launch
                    }
                    val searchedState = SearchState.Searched(
                        searchingQuery = query,
                        searchedManagersOperatorStatuses = searchedStates.managersOperatorStatuses,
                        searchedManagersInSettlement = searchedStates.managersInSettlement
                    )
                    _loadState.updateIdleValue {
                        searchedState
                    }
                }
                else -> {
                    // A blank query such as "   " skips the search and shows recent history again.
                    updateEmptyQueryUiState()
                }
            }
        }
    }

    fun checkOperatorSeatLimited(channelId: String, managerId: String) {
        // Seat checks need the billing list from a search result, so nothing happens unless the
        // current idle state is SearchedState.
        val searchState = loadState.currentIdleValueOrNull() as? SearchState.Searched ?: return

        viewModelScope.launch {
            // The two reads start together as async children and are awaited in turn, so the wait
            // is the longer of the two rather than their sum.
            val zalviLixDeferred: Deferred<ZalviLix> = async {
                getZalviLixLimitUseCase.invoke(channelId, Feature.Operator).first()
            }
            val channelBillSettingDeferred: Deferred<ChannelBillSetting> = async {
                getChannelBillSettingFlowUseCase.invoke(channelId).first()
            }
            val zalviLix = zalviLixDeferred.await()
            val channelBillSetting = channelBillSettingDeferred.await()
            // A manager found in managersSearchedInBilling takes no new seat decision.
            val isOperatorBilling = searchState.searchedManagersInSettlement.find { it.id == managerId } != null

            // Only a paid channel with a manager outside that list gets a prompt: the sheet when
            // the limit is exceeded, otherwise a confirmation dialog carrying the usage. Every
            // other case goes straight to enableManagerOperator.
            if (channelBillSetting.isBillPaid && isOperatorBilling.not()) {
                if (zalviLix.isLimitExceeded) {
                    _effect.emit(Event2(SearchActionState.ShowOperatorSeatLimitedDialog(managerId, zalviLix)))
                } else {
                    _effect.emit(Event2(SearchActionState.ShowOperatorSeatAddingDialog(channelId, managerId, zalviLix)))
                }
            } else {
                enableManagerOperator(channelId, managerId, zalviLix)
            }
        }
    }

    fun deleteSearchedHistory(searchedHistory: SearchHistory) {
        viewModelScope.launch {
            deleteOperatorSearchHistoryUseCase.invoke(searchedHistory)
            updateEmptyQueryUiState()
        }
    }

    /**
     * Calls the injected disable use case; on failure the error is handled and the
     * toggle is sent back to on, and on success a toast is shown.
     */
    fun disableManagerOperator(channelId: String, managerId: String) {
        viewModelScope.launch {
            runCatching {
                disableOperatorUseCase(channelId, managerId)
            }.onFailure {
                handleError(it)
                _effect.emit(Event2(SearchActionState.ToggleState(managerId, checked = true)))
            }.onSuccess {
                _effect.emit(Event2(SearchActionState.ToastState))
            }
        }
    }

    /**
     * Calls the injected enable use case. On success it shows a toast, and any
     * failure is turned into a ChannelError so that limit errors can be told apart from other
     * errors.
     */
    fun enableManagerOperator(channelId: String, managerId: String, zalviLix: ZalviLix) {
        viewModelScope.launch {
            runCatching {
                enableOperatorUseCase(channelId, managerId)
            }.onFailure { failure ->
                ChannelError.newInstance(failure).also { error ->
                    when (error) {
                        is ZalviLixLimitExceedError -> {
                            // Nothing more is emitted when the limit cannot be resolved
                            val limitedZalviLix = error.resolveZalviLixLimited(zalviLix) ?: return@onFailure
                            // A limit error shows the sheet with the resolved usage instead of
                            // going to the shared error handler.
                            _effect.emit(Event2(SearchActionState.ShowOperatorSeatLimitedDialog(managerId, limitedZalviLix)))
                        }
                        else -> {
                            handleError(error)
                        }
                    }
                }
                // After a failure, whether the sheet was shown or the error was handled, the
                // toggle is sent back to off, unless the early return above was taken.
                _effect.emit(Event2(SearchActionState.ToggleState(managerId, checked = false)))
            }.onSuccess {
                _effect.emit(Event2(SearchActionState.ToastState))
            }
        }
    }
}
