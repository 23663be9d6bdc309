/*
 * Turns the result of accepting SAML tokens into either screen state or one-off navigation events.
 * acceptSamlToken first checks whether sign-up is needed, then calls accept, which branches on the
 * SamlValidationResult returned by the use case. Outcomes the screen must display (denied, email
 * conflict, unknown error) are written to loadState as IdleState carrying an AcceptError. Outcomes
 * that move elsewhere (invite, login, sign-up, channel list, return to login) are emitted on
 * events. All work runs in viewModelScope.
 */
package com.dordavel.channel.desk.android.feature.saml.accept

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.saml.AcceptSamlUseCase
import com.dordavel.channel.desk.android.global.ChannelDeskPreferences
import com.dordavel.channel.desk.android.model.bundle.SamlValidationResult
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import usecase.CheckMyAccountExistsUseCase
import usecase.GetMyAccountUseCase
import usecase.LogoutUseCase

class SamlAcceptViewModel(
    private val acceptSamlUseCase: AcceptSamlUseCase,
    private val checkMyAccountExistsUseCase: CheckMyAccountExistsUseCase,
    private val getMyAccountUseCase: GetMyAccountUseCase,
    private val logoutUseCase: LogoutUseCase,
) : ViewModel() {

    /**
     * Starts as LoadingState and stays there for every navigating outcome, since only the three
     * error branches replace it with IdleState.
     */
    private val mutableLoadState = MutableStateFlow<LoadState<AcceptError>>(LoadingState)
    val loadState: StateFlow<LoadState<AcceptError>> = mutableLoadState

    /**
     * Has no replay or buffer, so emit waits for active collectors, and an event emitted while
     * nothing collects is dropped.
     */
    private val mutableEvents = MutableSharedFlow<AcceptAction>()
    val events: SharedFlow<AcceptAction> = mutableEvents

    /**
     * Each result case either sets loadState or emits one event, never both.
     */
    private suspend fun accept(samlAccountToken: String?, samlEmailVerifiedToken: String?) {
        when (val accept = acceptSamlUseCase(samlAccountToken, samlEmailVerifiedToken)) {
            is SamlValidationResult.LocalInvitationKey -> {
                // The account returned here is not used in this branch.
                getMyAccountUseCase.getMyAccount()
                mutableEvents.emit(AcceptAction.InviteFromLocalInvitationKey(accept.invitationKey))
            }

            is SamlValidationResult.AutoInvite -> {
                val account = getMyAccountUseCase.getMyAccount()
                // Only the auto-invite case stores the invitation key in preferences; the
                // local-invitation-key case just passes it on.
                ChannelDeskPreferences.setRegion(accept.invitationKey)
                mutableEvents.emit(AcceptAction.InviteFromAutoInviteSetting(accept.invitationKey, account?.name ?: ""))
            }

            is SamlValidationResult.Denied -> {
                val account = getMyAccountUseCase.getMyAccount()

                mutableLoadState.emit(
                    IdleState(
                        AcceptError.Denied(
                            channelName = accept.channel.getName(),
                            currentEmail = account?.email ?: "",
                            channelAvatarUrl = accept.channel.avatarUrl,
                        ),
                    ),
                )
            }

            is SamlValidationResult.EmailConflictError -> {
                mutableLoadState.emit(IdleState(AcceptError.EmailConflict(accept.currentEmail, accept.triedEmail)))
            }

            is SamlValidationResult.Login -> {
                mutableEvents.emit(AcceptAction.Login(accept.channel.id))
            }

            is SamlValidationResult.UnknownError -> {
                // The error records whether a local account exists, checked at the moment the
                // error arrives.
                val localAccountExists = checkMyAccountExistsUseCase.checkMyAccountExists()
                mutableLoadState.emit(IdleState(AcceptError.UnknownError(localAccountExists)))
            }
        }
    }

    fun acceptSamlToken(samlAccountToken: String?, samlEmailVerifiedToken: String?, email: String) {
        viewModelScope.launch {
            // Example: a non-null email-verified token with no local account emits
            // RequireSignUp(email) and never calls accept, so loadState stays LoadingState.
            if (samlEmailVerifiedToken != null && checkMyAccountExistsUseCase.checkMyAccountExists().not()) {
                mutableEvents.emit(AcceptAction.RequireSignUp(email))
                return@launch
            }

            accept(samlAccountToken, samlEmailVerifiedToken)
        }
    }

    fun logout() {
        viewModelScope.launch {
            // ReturnLogin is emitted only after logout returns, so navigation follows the finished
            // logout.
            logoutUseCase.logout()

            mutableEvents.emit(AcceptAction.ReturnLogin)
        }
    }

    /**
     * Emits ChannelList without calling any use case or changing loadState.
     */
    fun moveChannelList() {
        viewModelScope.launch {
            mutableEvents.emit(AcceptAction.ChannelList)
        }
    }

    /**
     * Runs the same logout-then-ReturnLogin sequence as logout.
     */
    fun relogin() {
        viewModelScope.launch {
            logoutUseCase.logout()
            mutableEvents.emit(AcceptAction.ReturnLogin)
        }
    }
}
