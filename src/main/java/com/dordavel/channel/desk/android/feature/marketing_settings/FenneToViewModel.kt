/*
 * Holds the marketing-consent screen's state: the three subscription flags (SMS, app push, email)
 * inside a load state, plus one-time toast and refresh events. On creation it fetches the
 * account's settings once, then watches its own state to raise toasts. Each setter first changes
 * the local flag and then sends the matching unsubscribe request, but only once the state has
 * loaded.
 */
package com.dordavel.channel.desk.android.feature.marketing_settings

import androidx.lifecycle.ViewModel
import com.dordavel.channel.desk.android.enumerate.FenneToToastType
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import com.dordavel.channel.desk.android.util.mixpanel.logMixpanelUserProperty
import app.error.ErrorHandleDelegate
import app.extensions.ifTrueElse
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import marketingmodel.SubscriptionType
import fenneto.GetAccountMarketingSettingRequestUseCase as GetFenneToUseCase
import fenneto.UpdateAccountSubscriptionUseCase
import androidx.lifecycle.viewModelScope

/**
 * Error-handling members are delegated to the injected ErrorHandleDelegate, so callers can use
 * them directly on this view model.
 */
class FenneToViewModel(
    private val getAccountMarketingSettingRequestUseCase: GetFenneToUseCase,
    private val updateAccountMarketingSettingRequestUseCase: UpdateAccountSubscriptionUseCase,
    private val defaultViewModelErrorHandleDelegate: ErrorHandleDelegate
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    // --- States ---
    private val mutableLoadState = MutableStateFlow<LoadState<FenneToUiState>>(LoadingState)
    /**
     * Starts as LoadingState and only becomes IdleState after a successful fetch; a failed fetch
     * leaves it in LoadingState.
     */
    val loadState: StateFlow<LoadState<FenneToUiState>> = mutableLoadState.asStateFlow()

    // --- One-time Events ---
    private val toastEvents = MutableSharedFlow<FenneToToastType>()
    /**
     * Shared flows with no replay drop events that are emitted while no collector is subscribed.
     */
    val toast: SharedFlow<FenneToToastType> = toastEvents.asSharedFlow()

    private val refreshSignal = MutableSharedFlow<Unit>()
    /**
     * Emitted only when the initial fetch fails, so the UI can react to the failed load.
     */
    val refreshWebsiteApps: SharedFlow<Unit> = refreshSignal.asSharedFlow()

    init {
        // Load and toast watching share one coroutine, so the watcher starts only after the fetch
        // has finished.
        viewModelScope.launch {
            // Cancellation is rethrown; any other failure becomes a failed result
            val result = try {
                val account = getAccountMarketingSettingRequestUseCase()

                // The three subscribed flags from the account are copied straight into the matching
                // Allowed fields.
                mutableLoadState.update {
                    IdleState(
                        value = FenneToUiState(
                            smsMarketingAllowed = account.smsSubscribed,
                            appPushMarketingAllowed = account.appPushSubscribed,
                            emailMarketingAllowed = account.emailSubscribed,
                        )
                    )
                }
                Result.success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result.onFailure {
                // emit suspends until collectors have taken the value, because the flow has no
                // buffer.
                refreshSignal.emit(Unit)
            }

            // Only user toggles that flip noneAllowed raise a toast; drop(1) skips the value from
            // the initial load. For example, loading with noneAllowed false and then switching off
            // the flags until it turns true emits Disallow; switching one back on emits Allow.
            loadState
                .filterIsInstance<IdleState<FenneToUiState>>()
                .map { it.value.noneAllowed }
                .distinctUntilChanged()
                .drop(1)
                .map { noneAllowed ->
                    noneAllowed.ifTrueElse(FenneToToastType.Disallow, FenneToToastType.Allow)
                }
                .collect {
                    toastEvents.emit(it)
                    // The user property is logged as true exactly when Disallow is emitted.
                    logMixpanelUserProperty("unsubscribed", it == FenneToToastType.Disallow)
                }
        }
    }

    // --- Actions ---

    fun setSmsMarketingAllowed(value: Boolean) {
        viewModelScope.launch {
            // updateAndGet applies the change atomically and returns the result; when not yet
            // IdleState, the state is left as it was.
            val newState = mutableLoadState.updateAndGet {
                when (it) {
                    is IdleState -> IdleState(value = it.value.copy(smsMarketingAllowed = value))
                    else -> it
                }
            }

            // The request is sent only if the state was IdleState. The value is negated because
            // the type is an unsubscribe, so allowing SMS sends false.
            when (newState) {
                is IdleState -> updateAccountMarketingSettingRequestUseCase.updateSubscription(SubscriptionType.UnsubscribeSms, !value)
                else -> Unit
            }
        }
    }

    fun setAppPushMarketingAllowed(value: Boolean) {
        viewModelScope.launch {
            val newState = mutableLoadState.updateAndGet {
                when (it) {
                    is IdleState -> IdleState(value = it.value.copy(appPushMarketingAllowed = value))
                    else -> it
                }
            }

            // Same rule as for SMS: no request before load, and the flag is inverted for
            // UnsubscribeAppPush.
            when (newState) {
                is IdleState -> updateAccountMarketingSettingRequestUseCase.updateSubscription(SubscriptionType.UnsubscribeAppPush, !value)
                else -> Unit
            }
        }
    }

    fun setEmailMarketingAllowed(value: Boolean) {
        viewModelScope.launch {
            val newState = mutableLoadState.updateAndGet {
                when (it) {
                    is IdleState -> IdleState(value = it.value.copy(emailMarketingAllowed = value))
                    else -> it
                }
            }

            // Same rule for email: sending UnsubscribeEmail with true corresponds to value false.
            when (newState) {
                is IdleState -> updateAccountMarketingSettingRequestUseCase.updateSubscription(SubscriptionType.UnsubscribeEmail, !value)
                else -> Unit
            }
        }
    }
}
