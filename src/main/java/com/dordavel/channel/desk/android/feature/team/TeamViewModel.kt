/*
 * Turns a channel and team id pair into an observable team with a loading state. initialize stores
 * the ids in a one-slot replay flow, and uiState switches to the use case's team flow for the
 * latest ids, wrapping each emitted team in IdleState. Until the first team arrives, uiState reads
 * LoadingState. The start strategy stored under Action.BindTeam decides when that upstream runs,
 * and bindTeam asks the registry to restart it.
 */
package com.dordavel.channel.desk.android.feature.team

import androidx.lifecycle.ViewModel
import app.error.ErrorHandleDelegate
import app.main2.usercontact.ControlRegistry
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import io.channel.desk.android.domain.model.Team
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import usecase.team.GetTeamFlowUseCase
import androidx.lifecycle.viewModelScope

class TeamViewModel(
    private val getTeamFlowUseCase: GetTeamFlowUseCase,
    private val sharingControl: ControlRegistry,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    private data class InitialData(
        val channelId: String,
        val managerId: String,
        val teamId: String
    )

    /**
     * Replay of 1 keeps the last ids, so a collector that starts after initialize still receives
     * them.
     */
    private val initialDataFlow = MutableSharedFlow<InitialData>(1)

    /**
     * flatMapLatest cancels the previous team flow whenever new ids are emitted.
     */
    val uiState: StateFlow<LoadState<Team>> = initialDataFlow.flatMapLatest { data ->
        getTeamFlowUseCase(data.channelId, data.teamId).map { IdleState(it) }
    }.stateIn(
        scope = viewModelScope,
        started = sharingControl[Action.BindTeam],
        initialValue = LoadingState
    )

    fun initialize(channelId: String, managerId: String, teamId: String) {
        viewModelScope.launch {
            // emit is a suspend call, so it runs inside viewModelScope.
            initialDataFlow.emit(InitialData(channelId, managerId, teamId))
        }
    }

    fun bindTeam() {
        sharingControl.restart(Action.BindTeam)
    }
}
