/*
 * Exposes whether a user is present as a load state. initialize feeds the use case's online-state
 * flow for a channel and user into UserOnlineStore. uiState reads that store back, maps it to
 * Exists or Absent, and shares it in viewModelScope, starting by the ControlRegistry strategy for
 * Action.FetchUser. Dismissing the screen restarts that same key.
 */
package com.dordavel.channel.desk.android.presentation.feature.user

import androidx.lifecycle.ViewModel
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.error.isPermissionError
import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import app.error.ErrorHandleDelegate
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.main2.usercontact.ControlRegistry
import app.usecase.user.GetUnifyHandleUserOnlineFlowUseCase
import userpresence.UserOnlineStore
import user.UserState
import androidx.lifecycle.viewModelScope

class UserViewModel(
    private val getUnifyHandleUserOnlineFlowUseCase: GetUnifyHandleUserOnlineFlowUseCase,
    private val userStateDelegate: UserOnlineStore,
    private val sharingControl: ControlRegistry,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate
) : ViewModel(),
    ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {
    /**
     * The when is the expression body, so it must cover every UserScreenAction.
     */
    fun onEvent(event: UserScreenAction) = when (event) {
        UserScreenAction.UserScreenDismiss -> sharingControl.restart(Action.FetchUser)
    }

    fun initialize(
        channelId: String,
        userId: String
    ) {
        // Collection lasts until viewModelScope is cancelled, writing each state into the store
        // that uiState observes.
        viewModelScope.launch {
            getUnifyHandleUserOnlineFlowUseCase(
                channelId = channelId,
                userId = userId,
            ).collect { userStateDelegate.setUserOnline(it) }
        }
    }

    val uiState: StateFlow<LoadState<UserLoadState>> = userStateDelegate.getUserOnlineFlow()
        .map {
            // Any state other than UserState.Loaded maps to Absent.
            if (it is UserState.Loaded) {
                IdleState(value = UserLoadState.Exists(it.user))
            } else {
                IdleState(value = UserLoadState.Absent)
            }
        }
        .catch<LoadState<UserLoadState>> {
            // Permission errors go to the delegated handleError and emit nothing, so uiState keeps
            // its last value. Other errors become ErrorState.
            val error = ChannelError.newInstance(it)
            when {
                error.isPermissionError -> handleError(error)
                else -> emit(ErrorState(error))
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = sharingControl.get(Action.FetchUser),
            initialValue = LoadingState,
        )
}
