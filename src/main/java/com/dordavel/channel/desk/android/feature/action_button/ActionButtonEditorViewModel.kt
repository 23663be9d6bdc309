/*
 * Holds the editing state for one action button and exposes it as a read-only StateFlow, which
 * every setter changes through atomic copy updates. initialize must run first: it loads the
 * channel's app commands, keeps only those without required parameters, and fills in existing
 * button values for an Update intent. Query and app-filter changes then call reloadCommands, which
 * narrows allAppCommands into filteredAppCommands. The reset methods toggle the command selector
 * and either restore or clear that filtered list.
 */
package com.dordavel.channel.desk.android.feature.action_button

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dordavel.channel.desk.android.model.api.App
import app.error.ErrorHandleDelegate
import io.channel.desk.android.domain.enumerate.ButtonColor
import io.channel.desk.android.domain.model.Command
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.command.action.AppCommandSearcher
import app.command.action.GetAppsCommandsUseCase
import androidx.lifecycle.viewModelScope

class ActionButtonEditorViewModel(
    savedStateHandle: SavedStateHandle,
    private val getAppsCommandsUseCase: GetAppsCommandsUseCase,
    private val queryAppCommandsUseCase: AppCommandSearcher,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
) : ViewModel(),
    ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {
    /**
     * The channelId key must be present in the saved state; if it is missing, the !! makes
     * construction throw a NullPointerException.
     */
    private val channelId: String = savedStateHandle.get<String>("channelId")!!

    private val mutableState: MutableStateFlow<EditActionButtonUiState> = MutableStateFlow(
        EditActionButtonUiState.EMPTY,
    )
    val state: StateFlow<EditActionButtonUiState> = mutableState.asStateFlow()


    fun setTitle(title: String) {
        mutableState.update { it.copy(buttonTitle = title) }
    }

    fun openColorSelector() {
        mutableState.update { it.copy(showButtonColorSelector = true) }
    }

    /**
     * Hides the command selector and empties the filtered list instead of restoring it, so the
     * list stays empty until openCommandSelector or a reload fills it again.
     */
    fun dismissCommandSelector() {
        mutableState.update {
            it.copy(
                showCommandSelector = false,
                query = "",
                filteredAppCommands = persistentListOf(),
                selectedAppFilter = null,
            )
        }
    }

    fun dismissColorSelector() {
        mutableState.update { it.copy(showButtonColorSelector = false) }
    }

    /**
     * Reopens the command selector with a cleared query and no app filter, resetting the filtered
     * list to the full allAppCommands loaded by initialize.
     */
    fun openCommandSelector() {
        mutableState.update {
            it.copy(
                showCommandSelector = true,
                query = "",
                filteredAppCommands = it.allAppCommands,
                selectedAppFilter = null,
            )
        }
    }

    fun setQuery(newQuery: String) {
        mutableState.update {
            it.copy(query = newQuery)
        }
    
        reloadCommands()
    }

    fun setButtonColor(buttonColor: ButtonColor) {
        mutableState.update { it.copy(buttonColor = buttonColor) }
    }

    fun setCommand(command: Command) {
        mutableState.update {
            it.copy(
                selectedCommand = command,
            )
        }
    }

    fun setLinkUrl(linkUrl: String) {
        mutableState.update { it.copy(linkUrl = linkUrl) }
    }

    /**
     * Picking the app that is already selected turns the filter off; for example, selecting app A
     * twice leaves selectedAppFilter null and shows commands from every app.
     */
    fun selectApp(app: App?) {
        if (app == mutableState.value.selectedAppFilter) {
            mutableState.update {
                it.copy(
                    selectedAppFilter = null,
                )
            }
        } else {
            mutableState.update { it.copy(selectedAppFilter = app) }
        }
    
        reloadCommands()
    }

    /**
     * Runs synchronously, so loading is true only between the two updates inside this call.
     * Results come from allAppCommands, which stays empty until initialize finishes. For example,
     * the query "send" with app A selected keeps only the searcher's matches whose selectedApp
     * equals A.
     */
    private fun reloadCommands() {
        mutableState.update { it.copy(loading = true) }
    
        val query = mutableState.value.query
        val allCommands = mutableState.value.allAppCommands
        val app = mutableState.value.selectedAppFilter
    
        val filteredCommands = queryAppCommandsUseCase.searchCommands(
            keyword = query,
            appCommands = allCommands,
        ).filter { command -> app == null || command.app == app }.toImmutableList()

        mutableState.update { it.copy(filteredAppCommands = filteredCommands, loading = false) }
    }

    /**
     * Fields an Update intent does not supply fall back to empty strings, ButtonColor.Unknown and
     * a null buttonId. The type is Command only when a command name is given and the intent allows
     * command types. For example, an Update with a command name but isShowCommandType false still
     * opens as Link.
     */
    fun initialize(editIntent: ActionButtonEditIntent) {
        viewModelScope.launch {
            mutableState.update { it.copy(loading = true) }
            val appScope = editIntent.appScope
            val isShowCommandType = editIntent.showCommandType
            val updateIntent = editIntent as? ActionButtonEditIntent.Update
            val buttonId = updateIntent?.buttonId
            val buttonTitle = updateIntent?.buttonTitle ?: ""
            val linkUrl = updateIntent?.linkUrl ?: ""
            val buttonColor = updateIntent?.buttonColor ?: ButtonColor.Unknown
            val commandName = updateIntent?.commandName ?: ""
            val buttonType = if (commandName.isNotEmpty()) {
                EditActionButtonUiState.ButtonType.Command
            } else {
                EditActionButtonUiState.ButtonType.Link
            }
            val result = getAppsCommandsUseCase(
                channelId = channelId,
                scope = appScope,
            )
            // Commands with a required parameter cannot be attached to a button
            val allAppCommands = result
                .filter { commandWithApp ->
                    commandWithApp.command.paramDefinitions
                        ?.all { param -> !param.required } ?: true
                }.toImmutableList()
            // Finds the attached command by defaultName among the kept commands; if it was dropped
            // for a required parameter or no longer exists, selectedCommand becomes null.
            val selectedCommandWithApp = allAppCommands.firstOrNull { it.command.defaultName == commandName }
            mutableState.update {
                it.copy(
                    buttonId = buttonId,
                    type = if (isShowCommandType) {
                        buttonType
                    } else {
                        EditActionButtonUiState.ButtonType.Link
                    },
                    buttonTitle = buttonTitle,
                    linkUrl = linkUrl,
                    selectedCommand = selectedCommandWithApp?.command,
                    buttonColor = buttonColor,
                    showCommandType = isShowCommandType,
                    allAppCommands = allAppCommands,
                    filteredAppCommands = allAppCommands,
                    loading = false,
                )
            }
        }
    }

    fun setType(type: EditActionButtonUiState.ButtonType) {
        mutableState.update { it.copy(type = type) }
    }
}
