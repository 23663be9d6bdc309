/*
 * Accepts Google OAuth tokens and turns the outcome into one-off events for the screen.
 * acceptGoogleToken runs in viewModelScope. When an email-verified token is given, it first checks
 * whether the user's account exists; if not, it emits RequireSignUp and stops. Otherwise it marks
 * loading, calls the accept use case, and maps the response or error to LoginSuccess or
 * LoginFailed. Error-handling members come from the passed delegate through Kotlin class
 * delegation.
 */
package com.dordavel.channel.desk.android.feature.oauth.google.accept

import androidx.lifecycle.ViewModel
import app.error.ErrorHandleDelegate
import app.oauth.google.AcceptGoogleOAuthUseCase
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import usecase.CheckMyAccountExistsUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import androidx.lifecycle.viewModelScope

class GoogleOAuthAcceptViewModel(
    private val acceptGoogleOAuthUseCase: AcceptGoogleOAuthUseCase,
    private val checkMyAccountExistsUseCase: CheckMyAccountExistsUseCase,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    private val _loadingState = MutableStateFlow<LoadState<Unit>>(LoadingState)
    val loadingStateFlow = _loadingState.asStateFlow()

    /**
     * Has no replay, so an event emitted while nothing collects is dropped rather than delivered
     * later.
     */
    private val _events = MutableSharedFlow<GoogleOAuthAcceptEvent>()
    val eventFlow = _events.asSharedFlow()

    fun acceptGoogleToken(
        googleAccountToken: String?,
        googleEmailVerifiedToken: String?,
        email: String
    ) {
        viewModelScope.launch {
            // Example: a verified token with no account yet gives RequireSignUp without touching
            // the loading state, while a null verified token skips the existence check entirely.
            if (googleEmailVerifiedToken != null && !checkMyAccountExistsUseCase.checkMyAccountExists()) {
                _events.emit(GoogleOAuthAcceptEvent.RequireSignUp(
                    email = email,
                    googleEmailVerifiedToken = googleEmailVerifiedToken
                ))
                return@launch
            }

            _loadingState.value = LoadingState

            // Cancellation is rethrown instead of being reported as a failure
            val result = try {
                Result.success(acceptGoogleOAuthUseCase.acceptGoogleOAuth(googleAccountToken, googleEmailVerifiedToken))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }

            result
                .onSuccess { accountResponse ->
                    if (accountResponse.account != null && (googleAccountToken != null || googleEmailVerifiedToken != null)) {
                        _events.emit(GoogleOAuthAcceptEvent.LoginSuccess)
                    } else {
                        _events.emit(GoogleOAuthAcceptEvent.LoginFailed)
                    }
                }
                .onFailure { throwable ->
                    if (throwable is CancellationException) {
                        throw throwable
                    }
                    ChannelError.newInstance(throwable)

                    _events.emit(GoogleOAuthAcceptEvent.LoginFailed)
                }
        }
    }
}
