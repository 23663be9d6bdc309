/*
 * Drives an account email edit screen: it keeps the typed email, the saved original and the
 * verification status in a StateFlow, and sends one-off navigation, verification and error
 * requests through a shared flow of Event wrappers. Typing goes through onEmailChanged, which
 * synchronously recomputes whether save is enabled and which footer status to show. Taps go
 * through handleEvent, which launches a coroutine for each action. Saving asks the server whether
 * the new email exists, then either marks it duplicated or requests verification with the
 * ChangeEmail purpose. The banner re-reads the account and either hides itself or requests normal
 * verification.
 */
package com.dordavel.channel.desk.android.feature.account_email_edit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import emailusecase.CheckEmailExistsUseCase
import app.error.ErrorHandleDelegate
import app.error.Event2 as Event
import com.dordavel.channel.desk.android.feature.email_verification.VerificationPurpose
import com.dordavel.channel.desk.android.model.error.ChannelError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import usecase.GetMyAccountUseCase
import androidx.lifecycle.viewModelScope

class AccountEmailEditViewModel(
    savedStateHandle: SavedStateHandle,
    private val getMyAccountUseCase: GetMyAccountUseCase,
    private val checkEmailExistsUseCase: CheckEmailExistsUseCase,
    private val defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    /**
     * A missing "email" argument starts the screen with an empty original, so any non-empty text
     * typed afterwards enables save.
     */
    private val originalEmail = savedStateHandle.get<String>("email") ?: ""
    /**
     * Only an explicit true counts as verified; an absent or null value shows the not-verified
     * footer and the banner.
     */
    private val emailVerified = savedStateHandle.get<Boolean>("emailVerified") == true

    private val _state = MutableStateFlow(
        AccountEmailEditUiState(
            email = originalEmail,
            originalEmail = originalEmail,
            emailVerified = emailVerified,
            isSaveButtonEnabled = false,
            footerMessage = if (emailVerified) {
                EmailStatus.EmailVerified
            } else {
                EmailStatus.EmailNotVerified
            },
            showBanner = !emailVerified,
            isLoading = false,
        )
    )
    val state: StateFlow<AccountEmailEditUiState> = _state.asStateFlow()

    /**
     * With replay = 1, the most recent effect is delivered again to any collector that subscribes
     * later.
     */
    private val _effects = MutableSharedFlow<Event<AccountEmailEditEffect>>(replay = 1)
    val effects = _effects.asSharedFlow()


    fun onEmailChanged(newEmail: String) {
        val currentState = _state.value

        // Typing back to the original restores the stored verification footer and disables save,
        // for example "a@x" to "b@x" to "a@x".
        if (currentState.originalEmail == newEmail) {
            _state.value = currentState.copy(
                email = newEmail,
                isSaveButtonEnabled = false,
                footerMessage = if (currentState.emailVerified == true) {
                    EmailStatus.EmailVerified
                } else {
                    EmailStatus.EmailNotVerified
                },
            )
        } else
            _state.value = currentState.copy(
                email = newEmail,
                isSaveButtonEnabled = newEmail.isNotEmpty() && currentState.originalEmail != newEmail,
                footerMessage = EmailStatus.EmailChanged
            )
    }

    fun handleEvent(event: AccountEmailEditAction) {
        // Each action runs in its own viewModelScope coroutine, so a later action does not wait
        // for an earlier one to finish.
        viewModelScope.launch {
            when(event){
                AccountEmailEditAction.OnSaveButtonClick -> {
                    handleSaveButtonClick()
                }
                AccountEmailEditAction.OnBannerClick -> {
                    handleBannerClick()
                }
                AccountEmailEditAction.OnBackClick -> {
                    _effects.emit(Event(AccountEmailEditEffect.NavigateBack))
                }
            }
        }
    }

    private suspend fun handleBannerClick(){
        // A null account ends the click with no state change and no effect.
        val myAccount = getMyAccountUseCase.getMyAccount() ?: return

        // This uses the server's flag, not the saved-state one, so verification finished elsewhere
        // is picked up here.
        if (myAccount.emailVerified == true) {
            // If email is already verified, just update the UI
            _state.value = _state.value.copy(
                emailVerified = true,
                footerMessage = EmailStatus.EmailVerified,
                showBanner = false
            )
        } else {
            // Verification targets the account's current email from the server, not the text being
            // edited.
            _effects.emit(
                Event(
                    AccountEmailEditEffect.ShowEmailVerification(
                        email = myAccount.email,
                        purpose = VerificationPurpose.Normal
                    )
                )
            )
        }
    }

    private suspend fun handleSaveButtonClick() {
        val currentState = _state.value
        val emailToCheck = currentState.email

        // Validate email is not empty and not the same as original
        if (emailToCheck.isEmpty() || emailToCheck == currentState.originalEmail) {
            // This repeats the enablement rule because the action can arrive regardless of the
            // button's enabled state.
            return
        }

        // Show loading
        _state.value = currentState.copy(isLoading = true)

        // Like runCatching, but lets coroutine cancellation propagate
        val result = try {
            // A true result means the email is already taken.
            Result.success(checkEmailExistsUseCase(email = emailToCheck))
        } catch (e: CancellationException) {
            // Rethrowing lets cancellation of viewModelScope stop the coroutine instead of turning
            // it into a ShowError effect.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

        // The updates copy the fresh _state.value so edits made during the request are kept, while
        // emailToCheck stays the email present at tap time.
        result.onSuccess { response ->
            if (response.result) {
                // Email already exists in server
                _state.value = _state.value.copy(
                    footerMessage = EmailStatus.DuplicatedEmail,
                    isLoading = false
                )
            } else {
                // Email is available - show verification popup
                _state.value = _state.value.copy(isLoading = false)
                _effects.emit(
                    Event(
                        AccountEmailEditEffect.ShowEmailVerification(
                            email = emailToCheck,
                            purpose = VerificationPurpose.ChangeEmail
                        )
                    )
                )
            }
        }

        result.onFailure { throwable ->
            if (throwable is CancellationException) {
                throw throwable
            }
            // Any other failure clears loading and shows the converted error's message, leaving
            // the footer unchanged.
            val channelError = ChannelError.newInstance(throwable)
            _state.update { it.copy(isLoading = false) }
            _effects.emit(Event(AccountEmailEditEffect.ShowError(channelError.message)))
        }
    }

}
