/*
 * Turns a channel and team choice plus a search query into a filtered, sorted list of teammates
 * with their online status. initialize pushes the ids into a replayed shared flow, and uiState
 * switches to the use case's flow for those ids and combines it with the query, so no list is
 * built until initialize runs. Each emission drops managers whose query result is NotMatched,
 * sorts the rest with ManagerMatchOrder and pairs each with its entry in the online map. The
 * result goes through asLoadState and is held in viewModelScope, starting as LoadingState.
 */
package teammates

import androidx.lifecycle.ViewModel
import app.compare.ComparisonUtils
import app.error.ErrorHandleDelegate
import app.extensions.asLoadState
import app.main2.usercontact.ControlRegistry
import app.manager.list.ManagerOnlineItem
import app.manager2.isCurrentAccount
import app.manager2.matchQuery
import app.util2.ChainedComparator
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.model.entity.nameDesc.name
import com.dordavel.channel.desk.android.model.loading.LoadingState
import io.channel.desk.android.domain.model.Manager
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import usecase.team.GetTeammatesFlowUseCase
import androidx.lifecycle.viewModelScope

class TeammatesViewModel(
    private val getTeammatesFlowUseCase: GetTeammatesFlowUseCase,
    private val sharingControl: ControlRegistry,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    /**
     * Replay of one lets uiState get the latest ids even when it is first collected after
     * initialize; a later initialize swaps the team flow, since flatMapLatest cancels the previous
     * one.
     */
    private val initialDataFlow = MutableSharedFlow<InitialData>(replay = 1)
    private val queryState = MutableStateFlow("")

    /**
     * online is null for any manager with no entry in data.onlines.
     */
    val uiState = initialDataFlow.flatMapLatest { initialData ->
        combine(
            getTeammatesFlowUseCase(initialData.channelId, initialData.teamId),
            queryState
        ) { data, query ->
            TeammatesUiState(
                managerOnlineItems = data.managers
                    .filter { it.matchQuery(query) != Manager.QueryResult.NotMatched }
                    .sortedWith(Comparator(ManagerMatchOrder))
                    .map { manager ->
                        ManagerOnlineItem(
                            manager = manager,
                            online = data.onlines[manager.id]
                        )
                    }.toImmutableList(),
                query = query,
                isRemoved = data.isRemoved
            )
        }
    }.asLoadState().stateIn(
        viewModelScope,
        sharingControl[Action.BindTeammates],
        LoadingState
    )

    fun initialize(
        channelId: String,
        managerId: String,
        teamId: String
    ) {
        // emit is a suspend function, so it is launched in viewModelScope; managerId is stored
        // here, but uiState reads only channelId and teamId.
        viewModelScope.launch {
            initialDataFlow.emit(
                InitialData(
                    channelId,
                    managerId,
                    teamId
                )
            )
        }
    }

    fun bindTeammates() {
        sharingControl.restart(Action.BindTeammates)
    }

    fun updateQuery(query: String) {
        // combine keeps the last team data, so a new query re-filters and re-sorts that data
        // without calling the use case again.
        queryState.value = query
    }

    private data class InitialData(
        val channelId: String,
        val managerId: String,
        val teamId: String
    )

    // Orders the current account first, then by name.
    private object ManagerMatchOrder : (Manager, Manager) -> Int {
        override fun invoke(
            left: Manager,
            right: Manager
        ): Int {
            // The name comparator only decides when the current-account check ties; for example,
            // two managers who are both not the current account are ordered by name.
            return ChainedComparator.of(left, right)
                .addComparator(ManagerIdComparator)
                .addComparator(ManagerNameComparator)
                .compare()
        }

        private object ManagerIdComparator : (Manager, Manager) -> Int {
            override fun invoke(
                d1: Manager,
                d2: Manager
            ): Int {
                // Which way true sorts is set by ComparisonUtils.compareBoolean.
                return ComparisonUtils.compareBooleans(d1.isCurrentAccount(), d2.isCurrentAccount())
            }
        }

        private object ManagerNameComparator : (Manager, Manager) -> Int {
            override fun invoke(
                d1: Manager,
                d2: Manager
            ): Int {
                return ComparisonUtils.compareStrings(d1.name, d2.name)
            }
        }
    }
}
