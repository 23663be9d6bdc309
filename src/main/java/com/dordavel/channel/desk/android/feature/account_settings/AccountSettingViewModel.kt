/*
 * Drives an account settings screen by turning a stream of account emissions into one screen state
 * and turning user actions into one-off events for the screen. Each account emission goes through
 * error handling, then a reduce step that spots MFA changes, then a combine with a loading flag,
 * and becomes an IdleState held in a StateFlow that starts as LoadingState. handleEvent launches
 * each action in viewModelScope. Most branches read the current uiStateFlow value and emit an
 * Event only when that value is IdleState. Updates that call the server run through loadingScope,
 * which toggles the loading flag that feeds back into the state.
 */
package com.dordavel.channel.desk.android.feature.account_settings

import androidx.lifecycle.ViewModel
import app.error.ErrorHandleDelegate
import app.error.Event2 as Event
import app.domain.usecase.HasJoinedChannelUseCase
import app.domain.usecase.UpdateMfaUseCase
import app.domain.usecase.UpdateNightPushSoundUseCase
import app.feature.FeatureFlagChecker
import app.main2.usercontact.ControlRegistry
import app.session.ObserveAccountUseCase
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.model.enumerate.FeatureFlagKey
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.runningReduce
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import usecase.GetMyAccountUseCase
import androidx.lifecycle.viewModelScope

class AccountSettingViewModel(
    getAccountFlowUseCase: ObserveAccountUseCase,
    private val updateMfaRequestUseCase: UpdateMfaUseCase,
    private val hasJoinedChannelRequestUseCase: HasJoinedChannelUseCase,
    private val updateNightPushSoundAllowedUseCase: UpdateNightPushSoundUseCase,
    private val sharingControl: ControlRegistry,
    private val getMyAccountUseCase: GetMyAccountUseCase,
    private val hasFeatureFlagUseCase: FeatureFlagChecker,
    private val defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    /**
     * With replay = 1, a collector that subscribes after an emission still receives the most
     * recent event.
     */
    private val eventEmitter = MutableSharedFlow<Event<FaqsUiState>>(replay = 1)
    val events: SharedFlow<Event<FaqsUiState>> = eventEmitter

    /**
     * Written only by loadingScope and combined into every state, so isLoading follows any pending
     * update.
     */
    private val isLoadingState = MutableStateFlow(false)

    /**
     * If the account stream throws, catch passes the error to handleError with true and ends the
     * flow without emitting anything further. The state then keeps its last value until sharing
     * starts again. The started policy comes from the same Action.FetchAccount key that the retry
     * and email-verification-success branches pass to restart.
     */
    internal val uiStateFlow: StateFlow<LoadState<AccountSettingsUiState>> = flow {
        emitAll(getAccountFlowUseCase.observeAccount())
    }.catch { error ->
        handleError(ChannelError.newInstance(error), true)
    }.runningReduce { prev, new ->
        // Notify when the MFA setting differs from the previous account emission
        if (prev?.enableMfa != new?.enableMfa) {
            eventEmitter.emit(Event(FaqsUiState.MoveToLogoutActivity))
        }
        new
    }.combine(isLoadingState) { account, isLoading ->
        val isPassiveTranslationAvailable = if (hasFeatureFlagUseCase.isEnabled(FeatureFlagKey.PassiveTranslation)) {
            true
        } else {
            account?.email?.contains("@company.example") ?: false
        }
        // On a null account, passwordInitialized falls back to true, so a password click leads to
        // StartPasswordSettingActivity. emailVerified is true only when the account holds exactly true.
        IdleState(
            AccountSettingsUiState(
                email = account?.email ?: "",
                name = account?.name ?: "",
                mobileNumber = account?.mobileNumber,
                isEmailModifiable = account?.emailModifiable ?: false,
                isGoogle = account?.google ?: false,
                isPasswordInitialized = account?.passwordInitialized ?: true,
                isMfaWorking = account?.enableMfa ?: false,
                isMarketingSettingAllowed = account?.isMarketingAllowed() ?: false,
                isNightPushSoundAllowed = account?.nightPushSoundAllowed ?: false,
                isAutoTranslateEnabled = account?.passiveTranslationEnabled ?: false,
                isLoading = isLoading,
                emailVerified = account?.emailVerified == true,
                isPassiveTranslationVisible = isPassiveTranslationAvailable,
            )
        )
    }.stateIn(
        viewModelScope,
        sharingControl.get(Action.FetchAccount),
        LoadingState,
    )

    /**
     * Each call launches its own coroutine, so a caller never suspends, and a slow branch does not
     * block the next call.
     */
    fun handleEvent(event: AccountSettingsEvent) {
        viewModelScope.launch {
            when (event) {
                AccountSettingsEvent.OnRetryClick -> {
                    sharingControl.restart(Action.FetchAccount)
                }
                AccountSettingsEvent.OnGlobalNavigationBackClick -> {
                    eventEmitter.emit(Event(FaqsUiState.Finish))
                }
                AccountSettingsEvent.OnEditEmailClick -> {
                    handleEditEmailClick()
                }
                AccountSettingsEvent.OnChangePasswordClick -> {
                    handleChangePasswordClick()
                }
                AccountSettingsEvent.OnChangeMfaClick -> {
                    handleChangeMfaClick()
                }
                AccountSettingsEvent.OnDeleteAccountClick -> {
                    deleteAccount()
                }
                AccountSettingsEvent.OnEditNameClick -> {
                    // Uses the state snapshot current at click time. While the state is loading or
                    // in error, no event is emitted.
                    when (val account = uiStateFlow.value) {
                        is IdleState -> eventEmitter.emit(Event(FaqsUiState.StartEditNameActivity(account.value.name)))
                        LoadingState -> Unit
                        is ErrorState -> account.throwable
                    }
                }
                AccountSettingsEvent.OnEditMobileNumberClick -> {
                    when (val account = uiStateFlow.value) {
                        is IdleState -> eventEmitter.emit(Event(FaqsUiState.StartEditMobileNumberActivity(account.value.mobileNumber)))
                        LoadingState -> Unit
                        is ErrorState -> account.throwable
                    }
                }
                AccountSettingsEvent.OnEmailVerificationBannerClick -> {
                    // Unlike the other branches, this one asks the use case for the account
                    // instead of reading uiStateFlow. It emits when emailVerified is false or
                    // null.
                    val account = getMyAccountUseCase.getMyAccount()
                    if (account != null && account.emailVerified != true) {
                        eventEmitter.emit(Event(FaqsUiState.StartEmailVerificationActivity(account.email)))
                    }
                }
                AccountSettingsEvent.OnEmailVerificationSuccess -> {
                    sharingControl.restart(Action.FetchAccount)
                }
                AccountSettingsEvent.OnAutoTranslateClick -> {
                    eventEmitter.emit(Event(FaqsUiState.StartMessageTranslationSettingsActivity))
                }
                AccountSettingsEvent.OnMultiChannelSettingClick -> {
                    eventEmitter.emit(Event(FaqsUiState.StartMultiChannelSettingActivity))
                }
                AccountSettingsEvent.OnMarketingSettingClick -> {
                    eventEmitter.emit(Event(FaqsUiState.StartFenneToActivity))
                }
                AccountSettingsEvent.OnLogoutClick -> {
                    // Logout emits the same MoveToLogoutActivity event that the MFA comparison in
                    // uiStateFlow uses.
                    eventEmitter.emit(Event(FaqsUiState.MoveToLogoutActivity))
                }
                AccountSettingsEvent.OnMultiFactorDisableConfirmClick -> disableMfa()
                is AccountSettingsEvent.OnNightPushSoundAllowedChanged -> {
                    updateNightPushSoundAllowed(event.isAllowed)
                }
            }
        }
    }

    private suspend fun handleEditEmailClick() {
        when (val account = uiStateFlow.value) {
            is IdleState -> {
                val data = account.value

                // Verification not required and email modifiable leads to the email edit. Verification
                // required leads to email verification whatever emailModifiable is. Neither
                // condition met emits nothing.
                if (data.emailVerified && data.isEmailModifiable) {
                    eventEmitter.emit(Event(FaqsUiState.StartAccountEmailEditActivity(data.email, data.emailVerified)))
                } else if (!data.emailVerified) {
                    eventEmitter.emit(Event(FaqsUiState.StartEmailVerificationActivity(data.email)))
                }
            }
            LoadingState -> Unit
            is ErrorState -> account.throwable
        }
    }

    private suspend fun handleChangeMfaClick() {
        when (val account = uiStateFlow.value) {
            is IdleState -> {
                // An enabled MFA only opens the disable confirmation. The actual disable runs
                // later, through OnMultiFactorDisableConfirmClick and disableMfa.
                if (account.value.isMfaWorking) {
                    eventEmitter.emit(Event(FaqsUiState.ShowMultiFactorDisableDialog))
                } else {
                    eventEmitter.emit(Event(FaqsUiState.StartNorbeRexActivity(account.value.email)))
                }
            }
            LoadingState -> Unit
            is ErrorState -> account.throwable
        }
    }

    private suspend fun handleChangePasswordClick() {
        when (val account = uiStateFlow.value) {
            is IdleState -> {
                if (account.value.isPasswordInitialized) {
                    eventEmitter.emit(Event(FaqsUiState.StartPasswordSettingActivity))
                } else {
                    eventEmitter.emit(Event(FaqsUiState.StartSetPasswordActivity))
                }
            }
            LoadingState -> Unit
            is ErrorState -> account.throwable
        }
    }

    private suspend fun deleteAccount() = loadingScope {
        // A true result from the use case shows the joined-channel dialog, and anything else
        // opens account deletion. isLoading stays true while the check runs.
        if (hasJoinedChannelRequestUseCase()) {
            eventEmitter.emit(Event(FaqsUiState.ShowHasJoinedChannelDialog))
        } else {
            eventEmitter.emit(Event(FaqsUiState.StartDeleteAccountActivity))
        }
    }

    private suspend fun disableMfa() = loadingScope {
        // The result is not read here. The screen sees the new MFA value only if the observed
        // account stream emits it, and that emission would also trigger MoveToLogoutActivity.
        updateMfaRequestUseCase(enableMfa = false)
    }

    private suspend fun updateNightPushSoundAllowed(isAllowed: Boolean) = loadingScope {
        val result = updateNightPushSoundAllowedUseCase(isAllowed)
        // The success toast is emitted only when the returned account exists and its value
        // matches the requested one. A null account or a mismatch emits nothing, and the loading
        // flag still resets.
        result.account?.let { updated ->
            if (updated.nightPushSoundAllowed == isAllowed) {
                eventEmitter.emit(Event(FaqsUiState.ShowNightPushSoundAllowedUpdateSuccessToast))
            }
        }
    }

    // Shows the loading state until the launched block completes, whether it succeeds or fails
    private suspend fun loadingScope(block: suspend () -> Unit) {
        // The flag is set before launching, and this function returns right after launch without
        // waiting for block.
        isLoadingState.emit(true)
        viewModelScope.launch {
            block()
        }.invokeOnCompletion {
            viewModelScope.launch {
                isLoadingState.emit(false)
            }
        }
    }
}
