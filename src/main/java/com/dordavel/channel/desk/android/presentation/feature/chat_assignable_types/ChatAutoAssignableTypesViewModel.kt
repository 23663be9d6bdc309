/*
 * Loads a target manager's assignable user chat types into an editable state and writes the chosen
 * set back. initialize must run first. It stores the ids, then replaces the loading state with an
 * idle state built from the fetched manager. The toggle calls edit that state. Saving reads it,
 * sends the chosen types for the target manager, and emits Saved after the update call returns.
 */
package com.dordavel.channel.desk.android.presentation.feature.chat_assignable_types

import androidx.lifecycle.ViewModel

import app.error.ErrorHandleDelegate
import app.error.Event2

import app.extensions.idleValueOrNull
import app.extensions.updateIdleValue

import app.manager6.GetAssignableManagerUseCase
import app.manager6.GetManagerUseCase2

import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState

import io.channel.desk.android.domain.enumerate.AssignableUserChatType

import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

 class ChatAutoAssignableTypesViewModel(
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
    private val getManagerUseCase: GetManagerUseCase2,
    private val updateManagerAssignableUserChatTypesUseCase: GetAssignableManagerUseCase,
) : ViewModel(),
    ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    /**
     * Set by initialize and read again by saveAutoAssignableTypes for the update call.
     */
    private lateinit var channelId: String
    private lateinit var managerId: String
    private lateinit var targetManagerId: String

    private val mutableState = MutableStateFlow<LoadState<ChatAutoAssignableTypesState>>(value = LoadingState)
    val state = mutableState.asStateFlow()

    /**
     * replay = 1 hands the latest event to a collector that starts collecting after it was
     * emitted.
     */
    private val mutableEvents = MutableSharedFlow<Event2<ChatAutoAssignableTypesEvent>>(replay = 1)
    val events = mutableEvents.asSharedFlow()

    fun toggleAsync() {
        // Flips only the async flag. copy keeps the starting values, so hasChanged reflects the
        // net change.
        mutableState.updateIdleValue {
            copy(isAsyncAutoAssignableTypeSelected = !isAsyncAutoAssignableTypeSelected)
        }
    }

    fun toggleSync() {
        mutableState.updateIdleValue {
            copy(isSyncAutoAssignableTypeSelected = !isSyncAutoAssignableTypeSelected)
        }
    }

    fun initialize(
        channelId: String,
        managerId: String,
        targetManagerId: String,
    ) {
        this.channelId = channelId
        this.managerId = managerId
        this.targetManagerId = targetManagerId

        // A failed fetch of the target manager goes to the error delegate.
        createExceptionHandler().launch {
            val targetManager = getManagerUseCase.getManager(
                channelId = channelId,
                managerId = targetManagerId,
            )

            // Each flag is true when the manager's type list contains that type; a list holding
            // only Sync gives async false and sync true.
            val isAsyncAutoAssignableTypeSelected = targetManager
                .assignableUserChatTypes
                .contains(AssignableUserChatType.Async)
            val isSyncAutoAssignableTypeSelected = targetManager
                .assignableUserChatTypes
                .contains(AssignableUserChatType.Sync)

            // The starting and current flags begin equal, so hasChanged stays false until a
            // toggle. The name is filled only when the target differs from the acting manager; for
            // one's own id it is null.
            mutableState.update {
                IdleState(
                    value = ChatAutoAssignableTypesState(
                        initialIsAsyncAutoAssignableTypeSelected = isAsyncAutoAssignableTypeSelected,
                        initialIsSyncAutoAssignableTypeSelected = isSyncAutoAssignableTypeSelected,
                        isAsyncAutoAssignableTypeSelected = isAsyncAutoAssignableTypeSelected,
                        isSyncAutoAssignableTypeSelected = isSyncAutoAssignableTypeSelected,
                        targetOtherManagerName = if (targetManagerId != managerId) targetManager.getName() else null,
                    ),
                )
            }
        }
    }

    fun saveAutoAssignableTypes() {
        createExceptionHandler().launch {
            // When idleValueOrNull gives null, the save ends without calling the update or
            // emitting Saved.
            val state = state.idleValueOrNull() ?: return@launch
            // Builds the list in Async, Sync order from the flags. With both flags off, the list
            // is empty and is still sent.
            val autoAssignableTypes = buildList {
                if (state.isAsyncAutoAssignableTypeSelected) {
                    add(element = AssignableUserChatType.Async)
                }
                if (state.isSyncAutoAssignableTypeSelected) {
                    add(element = AssignableUserChatType.Sync)
                }
            }
            updateManagerAssignableUserChatTypesUseCase.getAssignableManager(
                channelId = channelId,
                managerId = targetManagerId,
                assignableUserChatTypes = autoAssignableTypes,
            )
            // Reached only after the update call returns, so an exception from it means no Saved
            // is emitted; the exception goes to the error delegate.
            mutableEvents.emit(Event2(ChatAutoAssignableTypesEvent.Saved))
        }
    }

}
