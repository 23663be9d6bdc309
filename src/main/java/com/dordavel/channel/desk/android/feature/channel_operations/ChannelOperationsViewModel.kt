/*
 * Exposes one channel's operations as a loadable UI state. Calling initialize with a channel id
 * triggers a full fetch and then follows the observed operations. Each update is combined with the
 * current query and sorted. Collection follows a start policy taken from the shared control
 * registry, and bindChannelOperations restarts that policy.
 */
package com.dordavel.channel.desk.android.feature.channel_operations

import androidx.lifecycle.ViewModel
import app.channeloperation.ListChannelOperations
import app.channeloperation.ObserveChannelOperations
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import app.compare.ComparisonUtils
import app.error.ErrorHandleDelegate
import app.extensions.asLoadState
import io.channel.desk.android.domain.model.ChannelOperation
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.main2.usercontact.ControlRegistry
import uistate.ChannelOperationsUiState
import androidx.lifecycle.viewModelScope

/**
 * Error-handling members come from the injected ErrorHandleDelegate through Kotlin delegation.
 */
class ChannelOperationsViewModel(
    private val sharingControl: ControlRegistry,
    private val getAllChannelOperationsUseCase: ListChannelOperations,
    private val getChannelOperationsFlowUseCase: ObserveChannelOperations,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    private data class InitialData(val channelId: String, val managerId: String)

    /**
     * A replay of one keeps the latest ids, so a collector that subscribes after initialize still
     * receives them.
     */
    private val initialDataFlow = MutableSharedFlow<InitialData>(1)
    private val queryState = MutableStateFlow("")

    /**
     * The state stays LoadingState until data arrives. Calling initialize again makes
     * flatMapLatest cancel the previous channel's stream. onStart runs listOperations before the
     * observed stream is collected.
     */
    val uiState: StateFlow<LoadState<ChannelOperationsUiState>> = initialDataFlow
        .flatMapLatest { initialData ->
            combine(
                getChannelOperationsFlowUseCase(initialData.channelId)
                    .onStart { getAllChannelOperationsUseCase.operation(channelId = initialData.channelId) },
                queryState,
            ) { operationList, query ->
                // Default operations first, then those in operation, then by name
                val comparator = compareByDescending<ChannelOperation> { it.defaultOperation }
                    .thenByDescending { it.inOperation }
                    .thenComparing { first, second -> ComparisonUtils.compareStrings(first.name, second.name) }
                // Booleans sort descending, so true comes first: a default operation named Z
                // precedes a non-default A. combine re-emits the latest list on every query
                // change, and the query is carried through unchanged.
                ChannelOperationsUiState(
                    operations = operationList.sortedWith(comparator).toImmutableList(),
                    searchQuery = query,
                )
            }
        }.asLoadState()
        .stateIn(
            scope = viewModelScope,
            started = sharingControl[Action.BindChannelOperations],
            initialValue = LoadingState,
        )

    fun initialize(channelId: String, managerId: String) {
        // A coroutine is used because emit is a suspending call.
        viewModelScope.launch {
            initialDataFlow.emit(InitialData(channelId, managerId))
        }
    }

    fun bindChannelOperations() {
        // The same action key supplies uiState's start policy.
        sharingControl.restart(Action.BindChannelOperations)
    }

    fun updateQuery(query: String) {
        // Setting an equal string emits nothing, because StateFlow skips equal values.
        queryState.value = query
    }
}
