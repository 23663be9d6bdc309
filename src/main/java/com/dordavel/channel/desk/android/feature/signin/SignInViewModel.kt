/*
 * Drives a sign-in screen through two flows: a StateFlow of SignInState that switches between
 * email and SAML modes and carries the bottom-sheet state, and a SharedFlow of one-shot
 * SignInEvent values that the UI collects to open sheets, dialogs, web views or the channel home.
 * login branches on the current mode, and each public method either replaces the state or emits an
 * event from viewModelScope. Failures that are not mapped to an event go to handleError, which
 * comes from the ErrorHandleDelegate passed in.
 */
package com.dordavel.channel.desk.android.feature.signin

import androidx.lifecycle.ViewModel
import auth.GetLatestSignInMethodUseCase
import auth.SignInUseCase
import buildvariant.BuildVariant
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.error.PasswordNotInitializedError
import com.dordavel.channel.desk.android.model.error.SignInFailureError
import com.dordavel.channel.desk.android.model.response.AccountResponse
import app.error.ErrorHandleDelegate
import io.channel.desk.android.domain.model.Channel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.oauth.google.GoogleEmailVerifiedTokenUseCase
import app.saml.ChannelLookupUseCase
import app.saml.FindChannelsByEmailUseCase
import androidx.lifecycle.viewModelScope

class SignInViewModel(
    private val signInUseCase: SignInUseCase,
    private val getSamlAvailableChannelsUseCase: FindChannelsByEmailUseCase,
    private val requestSamlUseCase: ChannelLookupUseCase,
    private val requestGoogleOAuthUseCase: GoogleEmailVerifiedTokenUseCase,
    private val getLatestSignInMethodUseCase: GetLatestSignInMethodUseCase,
    private val buildConfigProvider: BuildVariant,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate
) : ViewModel(),
    ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    /**
     * The screen starts in email mode with the sheet hidden and no latest method; isExpBuildConfig is true
     * only when the flavor is exactly "exp". The latest method is loaded only when switching back
     * to email mode.
     */
    private val mutableState = MutableStateFlow<SignInState>(
        SignInState.Email(
            isExpBuildConfig = buildConfigProvider.getFlavor() == "exp",
            bottomSheetState = BottomSheetState.Hide,
            latestSignInMethod = null
        )
    )
    val state: StateFlow<SignInState> = mutableState

    /**
     * There is no replay, so an event emitted while nothing collects is dropped rather than
     * delivered later.
     */
    private val mutableEvents = MutableSharedFlow<SignInEvent>()
    val events: SharedFlow<SignInEvent> = mutableEvents

    fun forgotPassword() {
        viewModelScope.launch {
            mutableEvents.emit(SignInEvent.ShowPasswordResetSheet)
        }
    }

    fun login(email: String, password: String) {
        // The mode is read before launching, so the branch follows the mode at call time even if
        // it changes before the coroutine runs.
        val isRequestToSamlLogin = mutableState.value is SignInState.Saml
        viewModelScope.launch {
            if (isRequestToSamlLogin) {
                try {
                    val channels: List<Channel> = getSamlAvailableChannelsUseCase.findChannels(email)
                    // Only exactly one matching channel goes straight to the IdP web view; zero or
                    // several channels both lead to the channel picker with the typed email.
                    if (channels.size == 1) {
                        val samlUrl = requestSamlUseCase.lookup(channels.first().id)
                        mutableEvents.emit(SignInEvent.ShowIdpLoginWebView(samlUrl))
                    } else {
                        mutableEvents.emit(SignInEvent.SamlChannelSelect(email))
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    handleError(ChannelError.newInstance(e))
                }
            } else {
                // Cancellation propagates; any other failure is kept in the result.
                val result = try {
                    Result.success(signInUseCase.signIn(email, password))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                // enableMfa is nullable, so only an explicit true asks for MFA; null or false
                // opens the channel home.
                result.onSuccess { accountResponse: AccountResponse ->
                    if (accountResponse.enableMfa == true) {
                        mutableEvents.emit(SignInEvent.RequestMfa(email, password))
                    } else {
                        mutableEvents.emit(SignInEvent.GoToMain)
                    }
                }.onFailure { error: Throwable ->
                    if (error is CancellationException) throw error
                    // The throwable is wrapped as a ChannelError, and only these two subtypes
                    // become screen events; every other error is passed to handleError.
                    when (val channelError = ChannelError.newInstance(error)) {
                        is PasswordNotInitializedError -> {
                            mutableEvents.emit(SignInEvent.ShowPasswordResetAlert)
                        }
                        is SignInFailureError -> {
                            mutableEvents.emit(SignInEvent.ShowSignInFailureDialog(channelError.message))
                        }
                        else -> handleError(channelError)
                    }
                }
            }
        }
    }

    /**
     * Only the sheet is set to Hide through withBottomSheetState; the login mode is left as it is.
     */
    fun resetToEmailLogin() {
        mutableState.update { state ->
            state.withBottomSheetState(BottomSheetState.Hide)
        }
    }

    /**
     * This sets the sheet to ShowSignUp on the current state rather than hiding it.
     */
    fun clearErrorState() {
        mutableState.update { state ->
            state.withBottomSheetState(BottomSheetState.ShowSignUp)
        }
    }

    /**
     * update may run this lambda more than once under concurrent writes, so execute() can be
     * called repeatedly. Either way the new state hides the sheet.
     */
    fun toggleSamlLogin() {
        mutableState.update { state ->
            if (state is SignInState.Saml) {
                val method = getLatestSignInMethodUseCase.execute()
                SignInState.Email(
                    isExpBuildConfig = buildConfigProvider.getFlavor() == "exp",
                    bottomSheetState = BottomSheetState.Hide,
                    latestSignInMethod = method
                )
            } else {
                SignInState.Saml(bottomSheetState = BottomSheetState.Hide)
            }
        }
    }

    /**
     * Unlike toggleSamlLogin, this reads the latest method once, outside update. In both branches
     * the whole state is replaced, discarding the current sheet state.
     */
    fun setSamlLoginMode(isSamlLogin: Boolean) {
        if (isSamlLogin) {
            mutableState.update { SignInState.Saml(bottomSheetState = BottomSheetState.Hide) }
        } else {
            val method = getLatestSignInMethodUseCase.execute()
            mutableState.update {
                SignInState.Email(
                    isExpBuildConfig = buildConfigProvider.getFlavor() == "exp",
                    bottomSheetState = BottomSheetState.Hide,
                    latestSignInMethod = method
                )
            }
        }
    }

    fun signUp() {
        viewModelScope.launch {
            mutableEvents.emit(SignInEvent.ShowSignUpBottomSheet)
        }
    }

    /**
     * The sign-up sheet's email option: the host opens the sign-up form.
     */
    fun startEmailSignUp() {
        viewModelScope.launch {
            mutableEvents.emit(SignInEvent.RequestSignUp)
        }
    }

    fun startGoogleLogin() {
        viewModelScope.launch {
            // Cancellation propagates; any other failure is kept in the result.
            val result = try {
                // emit sits inside the try, so a failure while fetching the token or emitting the
                // event reaches handleError. Result.success(Unit) only marks that both steps
                // finished.
                val emailVerifiedToken = requestGoogleOAuthUseCase.fetchEmailVerifiedToken()
                mutableEvents.emit(SignInEvent.OpenGoogleAuth(emailVerifiedToken))
                Result.success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result.onFailure { error: Throwable ->
                if (error is CancellationException) throw error
                handleError(ChannelError.newInstance(error))
            }
        }
    }
}
