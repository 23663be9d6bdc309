/*
 * Runs an email verification screen. On creation it calls disconnectSocket, asks for a
 * verification email and starts watching the account flow. The saved purpose decides which request
 * and verify use cases are called, and which events are sent when verification finishes.
 * Completion can arrive three ways: a typed six-digit code, a one-off account fetch, or the
 * account flow. All three go through onVerificationCompleted, whose flag lets events fire only
 * once. Resends share a 30-second cooldown that is tracked in the UI state.
 */
package com.dordavel.channel.desk.android.feature.email_verification

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.error.ErrorHandleDelegate
import app.error.Event2
import app.session.ObserveAccountUseCase
import app.domain.usecase.ChangeEmailUseCase
import app.domain.usecase.ConfirmEmailCodeUseCase
import app.domain.usecase.DeleteAccountUseCase
import app.domain.usecase.GetAccountUseCase
import app.domain.usecase.VerifyMfaCodeUseCase
import app.usecase2.AccountRefresher
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.error.ValidationError
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import usecase.DisconnectAccountSocketUseCase
import androidx.lifecycle.viewModelScope

/**
 * handleError, used by verifyCode for errors that are not validation errors, comes from the
 * delegated ErrorHandleDelegate.
 */
class EmailVerificationViewModel(
    savedStateHandle: SavedStateHandle,
    private val requestEmailVerificationUseCase: DeleteAccountUseCase,
    private val requestEmailChangeUseCase: ChangeEmailUseCase,
    private val verifyEmailVerificationUseCase: ConfirmEmailCodeUseCase,
    private val verifyEmailChangeUseCase: VerifyMfaCodeUseCase,
    private val sendTokenRequestUseCase: AccountRefresher,
    private val connectAccountSocketUseCase: DisconnectAccountSocketUseCase,
    private val getAccountFlowUseCase: ObserveAccountUseCase,
    private val getAccountRequestUseCase: GetAccountUseCase,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    /**
     * A missing "email" key gives an empty string, and both account checks compare the account
     * email against it.
     */
    private val email: String = savedStateHandle["email"] ?: ""
    /**
     * Defaults to Normal when absent and is fixed for the life of the view model.
     */
    private val purpose: VerificationPurpose =
        savedStateHandle["purpose"] ?: VerificationPurpose.Normal

    /**
     * Resend starts enabled, so the first resend tap goes through before any cooldown has run.
     */
    private val _uiState = MutableStateFlow(
        EmailVerificationUiState(
            isLoading = false,
            isResending = false,
            isCodeInputMode = false,
            code = "",
            isVerifying = false,
            codeErrorMessage = null,
            isResendEnabled = true
        )
    )
    val uiState: StateFlow<EmailVerificationUiState> = _uiState.asStateFlow()

    /**
     * With replay = 1, a collector that subscribes late receives only the most recently emitted
     * event, not the whole sequence.
     */
    private val _events = MutableSharedFlow<Event2<EmailVerificationEvent>>(replay = 1)
    val events: SharedFlow<Event2<EmailVerificationEvent>> = _events.asSharedFlow()

    /**
     * Holds the single pending timer that re-enables resend; a new cooldown replaces it.
     */
    private var cooldownJob: Job? = null
    /**
     * Set once by onVerificationCompleted and never cleared, so completion events are sent at most
     * once per view model.
     */
    private var verificationCompleted = false

    /**
     * The first request runs with isInitial = true, so it shows isLoading rather than isResending
     * and sends no Back event on success.
     */
    init {
        connectAccountSocketUseCase.disconnectSocket()
        requestVerificationEmail(isInitial = true)
        observeAccountEmailVerified()
    }

    /**
     * Cancelling the earlier job keeps a single timer running. Otherwise an older timer could
     * re-enable resend before the new 30 seconds are up, for example a tap at t=10s would be
     * re-enabled at t=30s instead of t=40s.
     */
    private fun startResendCooldown() {
        cooldownJob?.cancel()
        _uiState.update { it.copy(isResendEnabled = false) }
        cooldownJob = viewModelScope.launch {
            delay(RESEND_COOLDOWN)
            _uiState.update { it.copy(isResendEnabled = true) }
        }
    }

    /**
     * Makes one fetch instead of waiting on the flow. A null account ends the call with no change.
     * The email must match exactly, and emailVerified must be true; null counts as unverified.
     */
    fun checkAccountEmailVerified() {
        if(verificationCompleted) return
        viewModelScope.launch {
            val account = getAccountRequestUseCase()
                .account ?: return@launch
            if (account.email == email && account.emailVerified == true) {
                onVerificationCompleted()
            }
        }
    }

    /**
     * Clears the code and the error so the input starts empty.
     */
    fun switchToCodeInput() {
        _uiState.update {
            it.copy(
                isCodeInputMode = true,
                code = "",
                codeErrorMessage = null
            )
        }
    }

    /**
     * Taps are dropped while the cooldown is running, since isResendEnabled stays false for the
     * whole 30 seconds.
     */
    fun resendEmail() {
        val state = _uiState.value
        if (!state.isResendEnabled) return
        requestVerificationEmail(isInitial = false)
        startResendCooldown()
    }

    /**
     * Uses the same cooldown gate as resendEmail, but also clears the typed code and any error
     * shown for it.
     */
    fun resendCode() {
        val state = _uiState.value
        if (!state.isResendEnabled) return
        _uiState.update {
            it.copy(
                code = "",
                codeErrorMessage = null
            )
        }
        requestVerificationEmail(isInitial = false)
        startResendCooldown()
    }

    /**
     * Keeps digits only and caps the result at six, so "12-34 567" becomes "123456". Every change
     * clears the error message.
     */
    fun onCodeChanged(rawCode: String) {
        val cleanCode = rawCode
            .filter { it.isDigit() }
            .take(6)
        _uiState.update {
            it.copy(
                code = cleanCode,
                codeErrorMessage = null
            )
        }
        // Reaching six digits starts verification right away, with no separate submit step.
        if (cleanCode.length == 6) {
            verifyCode(cleanCode)
        }
    }

    private fun verifyCode(code: String) {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    isVerifying = true,
                    codeErrorMessage = null
                )
            }
            // Cancellation is rethrown; any other failure is wrapped in the result
            val result = try {
                Result.success(
                    when (purpose) {
                        VerificationPurpose.Normal -> verifyEmailVerificationUseCase(code = code)
                        VerificationPurpose.ChangeEmail -> verifyEmailChangeUseCase(code = code)
                    }
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // On success, isVerifying is reset before handing off to the shared completion path.
            result.onSuccess {
                _uiState.update {
                    it.copy(isVerifying = false)
                }
                onVerificationCompleted()
            }
            result.onFailure { error ->
                if (error is CancellationException) throw error
                val channelError = ChannelError.newInstance(error)
                _uiState.update {
                    it.copy(isVerifying = false)
                }
                // A validation error shows its first message under the code field. If the list is
                // empty or the message is null, only isVerifying is reset.
                if (channelError is ValidationError) {
                    val message = channelError.errors.firstOrNull()?.message
                    if (message != null) {
                        _uiState.update { it.copy(codeErrorMessage = message) }
                    }
                } else {
                    handleError(channelError)
                }
            }
        }
    }

    /**
     * Public, so callers outside the class may also trigger it. The flag is checked and set before
     * the launch, so repeated calls return at once. Normal sends Close, waits for refreshAccount,
     * then sends Resend and Retry. ChangeEmail sends Close, then Verify.
     */
    fun onVerificationCompleted() {
        if (verificationCompleted) return
        verificationCompleted = true
        viewModelScope.launch {
            when(purpose) {
                VerificationPurpose.Normal -> {
                    _events.emit(Event2(EmailVerificationEvent.Close))
                    sendTokenRequestUseCase.refreshAccount()
                    _events.emit(Event2(EmailVerificationEvent.Resend))
                    _events.emit(Event2(EmailVerificationEvent.Retry))
                }
                VerificationPurpose.ChangeEmail -> {
                    _events.emit(Event2(EmailVerificationEvent.Close))
                    _events.emit(Event2(EmailVerificationEvent.Verify))
                }
            }
        }
    }

    /**
     * take(1) comes after the match filter, so collection ends once an account with the stored
     * email is verified. Completion may also come from checkAccountEmailVerified or a typed code.
     */
    private fun observeAccountEmailVerified() {
        viewModelScope.launch {
            getAccountFlowUseCase.observeAccount()
                .filterNotNull()
                .map { it.email to it.emailVerified }
                .distinctUntilChanged()
                .filter { (account, emailVerified) -> account == email && emailVerified == true }
                .take(1)
                .collect { (account, emailVerified) ->
                    if (account == email && emailVerified == true) {
                        onVerificationCompleted()
                    }
                }
        }
    }

    /**
     * isInitial chooses which progress flag is shown, and both flags are cleared on either
     * outcome. Normal calls its use case with no arguments, while ChangeEmail passes the stored
     * email.
     */
    private fun requestVerificationEmail(isInitial: Boolean) {
        viewModelScope.launch {
            if (isInitial) {
                _uiState.update { it.copy(isLoading = true) }
            } else {
                _uiState.update { it.copy(isResending = true) }
            }
            // Cancellation is rethrown; any other failure is wrapped in the result
            val result = try {
                Result.success(
                    when (purpose) {
                        VerificationPurpose.Normal -> requestEmailVerificationUseCase()
                        VerificationPurpose.ChangeEmail -> requestEmailChangeUseCase(email)
                    }
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result.onSuccess {
                _uiState.update { it.copy(isLoading = false, isResending = false) }
                // Only a resend that succeeds sends Back; the first request sends nothing on
                // success.
                if(!isInitial) {
                    _events.emit(Event2(EmailVerificationEvent.Back))
                }
            }.onFailure {
                // Any failure, on the first request or a resend, sends ChangeEmail.
                _uiState.update { it.copy(isLoading = false, isResending = false) }
                _events.emit(Event2(EmailVerificationEvent.ChangeEmail))
            }
        }
    }

    companion object {
        /**
         * In milliseconds: 30 seconds between resends.
         */
        private const val RESEND_COOLDOWN = 30_000L
    }
}
