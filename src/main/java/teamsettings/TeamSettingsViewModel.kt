/*
 * Builds the team settings screen state from the channel id and team id that initialize supplies.
 * It loads the team, the channel's operations and the bill setting, then seeds a mutable settings
 * value. It combines that value with the submitting and loading flags into TeamSettingsUiState.
 * The update methods call a use case and then patch the settings value, so the screen re-renders
 * without a second fetch. The stream is shared through the registry's BindTeam strategy, and
 * nothing is fetched until initialize emits.
 */
package teamsettings

import androidx.lifecycle.ViewModel
import app.channeloperation.ListChannelOperations
import app.error.ErrorHandleDelegate
import app.extensions.asLoadState
import app.main2.usercontact.ControlRegistry
import app.compare.ComparisonUtils
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.model.loading.LoadingState
import io.channel.desk.android.domain.enumerate.AutoAssignOption
import io.channel.desk.android.domain.model.ChannelOperation
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import billing.ChannelBillSettingFlowUseCase
import usecase.team.AssignTeamAutoAssignUseCase
import usecase.team.GetTeamUseCase
import usecase.team.UpdateTeamChannelOperationUseCase
import androidx.lifecycle.viewModelScope

class TeamSettingsViewModel(
    private val getTeamUseCase: GetTeamUseCase,
    private val getAllChannelOperationsUseCase: ListChannelOperations,
    private val updateTeamChannelOperationUseCase: UpdateTeamChannelOperationUseCase,
    private val updateTeamAutoAssignTypeUseCase: AssignTeamAutoAssignUseCase,
    private val getChannelBillSettingFlowUseCase: ChannelBillSettingFlowUseCase,
    private val sharingControl: ControlRegistry,
    private val defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    private data class TeamSettingsState(
        val channelOperationId: String,
        val autoAssignOption: AutoAssignOption,
    )

    private data class InitialData(
        val channelId: String,
        val managerId: String,
        val teamId: String,
    )

    /**
     * A replay of one keeps the latest ids, so a collector that starts after initialize still gets
     * them. A newer emission cancels the previous load through flatMapLatest.
     */
    private val initialData = MutableSharedFlow<InitialData>(1)
    /**
     * Stays null until the first load seeds it. filterNotNull skips the null value, and the copy
     * calls in the update methods do nothing while it is null.
     */
    private val teamSettings = MutableStateFlow<TeamSettingsState?>(null)
    private val isSubmitting = MutableStateFlow(false)
    private val showLoading = MutableStateFlow(false)

    /**
     * The outer flatMapLatest refetches everything for each InitialData. The inner one only
     * re-derives on each settings change and reuses the lists already fetched.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    internal val uiState = initialData.flatMapLatest { initialData ->
        val team = getTeamUseCase(initialData.channelId, initialData.teamId)
        val channelOperations = getAllChannelOperationsUseCase.operation(initialData.channelId)
        /**
         * first() takes a single snapshot, so later bill-setting changes are not reflected until
         * the ids are emitted again.
         */
        val channelBillSetting = getChannelBillSettingFlowUseCase(initialData.channelId).first()

        /**
         * The team's stored id is resolved against the fetched list. If it is missing, the default
         * operation's id is what seeds teamSettings.
         */
        val teamOperation = channelOperations.findChannelOperationOrDefault(team.channelOperationId)
        teamSettings.value = TeamSettingsState(
            channelOperationId = teamOperation.id,
            autoAssignOption = team.autoAssignOption,
        )

        teamSettings.filterNotNull().flatMapLatest {
            // Looked up again because updateTeamOperation stores the id it is given. An id not in
            // the list resolves to the default operation.
            val initialTeamOperation = channelOperations.findChannelOperationOrDefault(it.channelOperationId)

            val uiState = combine(
                isSubmitting,
                showLoading,
            ) { isSubmitting, showLoading ->
                // Default operation first, then operations in service, then by name
                val operationComparator =
                    compareByDescending<ChannelOperation> { it.defaultOperation }
                        .thenByDescending { it.inOperation }
                        .thenComparing { left, right -> ComparisonUtils.compareStrings(left.name, right.name) }

                // For example, a default operation D, an in-service operation "Beta" and an
                // out-of-service operation "Alpha" sort as D, Beta, Alpha, because service status
                // outranks name.
                TeamSettingsUiState(
                    channelOperations = channelOperations.sortedWith(operationComparator)
                        .toImmutableList(),
                    currentChannelOperation = initialTeamOperation,
                    autoAssignOption = it.autoAssignOption,
                    isDefaultOperation = initialTeamOperation.defaultOperation,
                    isChannelOperationSelectorShowing = isSubmitting,
                    isAutoAssignOptionSelectorShowing = showLoading,
                    isPaid = channelBillSetting.isBillPaid,
                )
            }
            uiState
        }
    }.asLoadState().stateIn(viewModelScope, sharingControl.get(Action.BindTeam), LoadingState)

    // Falls back to the default operation when the id is not in the list
    private fun List<ChannelOperation>.findChannelOperationOrDefault(channelOperationId: String): ChannelOperation =
        firstOrNull { it.id == channelOperationId }
            ?: first { it.defaultOperation }

    fun dismissAutoAssignSelector() {
        showLoading.value = false
    }

    fun dismissOperationSelector() {
        isSubmitting.value = false
    }

    fun showAutoAssignSelector() {
        showLoading.value = true
    }

    fun showOperationSelector() {
        isSubmitting.value = true
    }

    /**
     * Uses the same BindTeam key that uiState's stateIn takes its sharing strategy from.
     */
    fun requestBindTeam() {
        sharingControl.restart(Action.BindTeam)
    }

    fun initialize(
        channelId: String,
        managerId: String,
        teamId: String,
    ) {
        viewModelScope.launch {
            initialData.emit(
                InitialData(
                    channelId = channelId,
                    managerId = managerId,
                    teamId = teamId
                )
            )
        }
    }

    fun updateAutoAssignType(
        channelId: String,
        teamId: String,
        autoAssignOption: AutoAssignOption,
    ) {
        viewModelScope.launch {
            // teamSettings is patched only after this call returns normally. If it throws, the
            // settings stay unchanged.
            try {
                updateTeamAutoAssignTypeUseCase(
                    channelId,
                    teamId,
                    autoAssignOption
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                handleError(e)
                return@launch
            }
            teamSettings.update {
                it?.copy(
                    autoAssignOption = autoAssignOption
                )
            }
        }
    }

    fun updateTeamOperation(
        channelId: String,
        teamId: String,
        channelOperationId: String,
    ) {
        viewModelScope.launch {
            try {
                updateTeamChannelOperationUseCase(
                    channelId,
                    teamId,
                    channelOperationId
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                handleError(e)
                return@launch
            }
            // Stored as given, even if the id is not in the fetched list. The uiState pipeline
            // then maps an unknown id to the default operation.
            teamSettings.update {
                it?.copy(
                    channelOperationId = channelOperationId,
                )
            }
        }
    }
}
