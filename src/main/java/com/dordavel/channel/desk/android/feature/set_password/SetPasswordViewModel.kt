/*
 * Drives the set-password screen: input and focus callbacks rewrite one StateFlow of
 * SetPasswordUIState, and setPassword sends both passwords to the account password service. On
 * creation it loads the account email, which the validator receives with the password. Success
 * emits a Logout event; failures clear loading and become per-field messages or a general error
 * through the delegated handler.
 */
package com.dordavel.channel.desk.android.feature.set_password

import androidx.lifecycle.ViewModel
import app.error.ErrorHandleDelegate
import app.password.AccountPasswordService
import app.password.PasswordRule
import app.password.PasswordValidator
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.error.ValidationError
import com.dordavel.channel.desk.android.model.response.AccountResponse
import usecase.GetMyAccountUseCase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class SetPasswordViewModel internal constructor(
    private val setPasswordUseCase: AccountPasswordService,
    private val validatePasswordUseCase: PasswordValidator,
    private val getMyAccountUseCase: GetMyAccountUseCase,
    private val defaultViewModelErrorHandleDelegate: ErrorHandleDelegate
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    /**
     * Only this class writes the state; callers get the read-only uiState view.
     */
    private val uiStateFlow = MutableStateFlow(SetPasswordUIState.create())
    val uiState = uiStateFlow.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, and emit
     * suspends until current collectors receive it.
     */
    private val eventChannel = MutableSharedFlow<SetPasswordEvent>()
    val events = eventChannel.asSharedFlow()

    /**
     * Stays empty until the account load finishes, and also when no account or email comes back.
     */
    private var email = ""

    init {
        viewModelScope.launch {
            val account = getMyAccountUseCase.getMyAccount()

            email = account?.email ?: ""
            // Re-validates whatever password is already typed once the email is known; until then
            // results are empty, so isValid stays false.
            uiStateFlow.update {
                val validationErrorResults = validatePasswordUseCase.validate(it.newPassword, email)
                it.copy(
                    passwordValidationResults = validationErrorResults,
                    isValid = isPasswordValid(
                        it.newPassword,
                        it.confirmPassword,
                        validationErrorResults
                    )
                )
            }
        }
    }

    /**
     * Only the confirmation error is reset; setPassword calls this before each request so an
     * earlier server message does not linger.
     */
    fun clearState() {
        uiStateFlow.update {
            it.copy(confirmPasswordError = null)
        }
    }

    /**
     * Does nothing unless the state is valid and no request is in flight, so repeated taps never
     * send a second request.
     */
    fun setPassword() {
        // This snapshot supplies the passwords sent, so edits made after the tap do not change the
        // request.
        val state = uiState.value
        if (state.isValid) {
            if (!state.isLoading) {
                clearState()
                viewModelScope.launch {
                    uiStateFlow.update { it.copy(isLoading = true) }

                    // Cancellation is passed on, any other failure becomes a failed result
                    val result: Result<AccountResponse> = try {
                        // These keys are the same strings showValidationErrors matches, so server
                        // field errors map back to these inputs.
                        Result.success(
                            setPasswordUseCase.changePassword(
                                mapOf(
                                    "newPassword" to state.newPassword,
                                    "newPasswordConfirmation" to state.confirmPassword
                                )
                            )
                        )
                    } catch (ex: CancellationException) {
                        throw ex
                    } catch (ex: Throwable) {
                        Result.failure(ex)
                    }
                    result
                        .onSuccess {
                            // Loading is cleared before emitting, since emit may suspend until
                            // collectors take Logout.
                            uiStateFlow.update { it.copy(isLoading = false) }
                            eventChannel.emit(SetPasswordEvent.Logout)
                        }
                        .onFailure { ex ->
                            if (ex is CancellationException) {
                                throw ex
                            }
                            // Only a ValidationError gets per-field handling; any other mapped
                            // error goes to the delegated showError.
                            val err = ChannelError.newInstance(ex)
                            uiStateFlow.update { it.copy(isLoading = false) }
                            if (err is ValidationError) {
                                showValidationErrors(err)
                            } else {
                                handleError(err)
                            }
                        }
                }
            }
        }
    }

    fun onConfirmPasswordChanged(password: String) {
        uiStateFlow.update {
            val isValid = isPasswordValid(it.newPassword, password, it.passwordValidationResults)

            it.copy(confirmPassword = password, isValid = isValid, confirmPasswordError = null)
        }
    }

    fun onNewPasswordChanged(password: String) {
        uiStateFlow.update {
            val validationErrorResults = validatePasswordUseCase.validate(password, email)
            val isValid = isPasswordValid(password, it.confirmPassword, validationErrorResults)

            it.copy(newPassword = password, isValid = isValid, passwordValidationResults = validationErrorResults)
        }
    }

    fun onNewPasswordFocusChanged(focused: Boolean) {
        uiStateFlow.update {
            it.copy(isNewPasswordFocused = focused)
        }
    }

    /**
     * Each field error is handled alone: a newPassword error focuses the new-password input, a
     * confirmation error shows its message, other fields are ignored, and with several
     * confirmation errors the last message stays.
     */
    private fun showValidationErrors(error: ValidationError) {
        error.errors.forEach { fieldError ->
            val field = fieldError.field
            when (field) {
                PARAM_NEW_PASSWORD -> {
                    uiStateFlow.update { it.copy(isNewPasswordFocused = true) }
                }
            }
            when (field) {
                PARAM_PASSWORD_CONFIRMATION -> {
                    uiStateFlow.update { it.copy(confirmPasswordError = fieldError.message) }
                }
            }
        }
    }

    // No validation results yet counts as not valid
    private fun isPasswordValid(newPassword: String, confirmPassword: String, validationErrorResults: Map<PasswordRule, Boolean>): Boolean =
        newPassword.isNotEmpty() &&
            confirmPassword.isNotEmpty() &&
            validationErrorResults.isNotEmpty() &&
            validationErrorResults.values.all { it }

    /**
     * Shared by the request map and the validation-error matching.
     */
    companion object {
        private const val PARAM_NEW_PASSWORD = "newPassword"
        private const val PARAM_PASSWORD_CONFIRMATION = "newPasswordConfirmation"
    }
}
