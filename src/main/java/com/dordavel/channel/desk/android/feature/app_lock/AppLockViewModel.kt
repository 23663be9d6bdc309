/*
 * Drives PIN entry on the lock screen. Each tap adds to inputString in a state flow, and the
 * fourth character starts a coroutine that hashes the entry and compares it with the stored hash.
 * A match emits an unlock event. A mismatch clears the entry and flags a retry. The two setting
 * getters call their use cases again on every call.
 */
package com.dordavel.channel.desk.android.feature.app_lock

import androidx.lifecycle.ViewModel
import com.dordavel.channel.desk.android.feature.dial.Dial
import app.error.ErrorHandleDelegate
import app.error.Event2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import usecase.GetAppLockPasswordHashUseCase
import usecase.GetHashedPasswordUseCase
import usecase.GetIsAppLockOnUseCase
import usecase.GetIsBioAuthOnUseCase
import androidx.lifecycle.viewModelScope

class AppLockViewModel(
    private val getAppLockPasswordHashUseCase: GetAppLockPasswordHashUseCase,
    private val getIsAppLockOnUseCase: GetIsAppLockOnUseCase,
    private val getIsBioAuthOnUseCase: GetIsBioAuthOnUseCase,
    private val getHashedPasswordUseCase: GetHashedPasswordUseCase,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    private val uiStateFlow: MutableStateFlow<AppLockUiState> =
        MutableStateFlow(AppLockUiState())

    val uiState: StateFlow<AppLockUiState> get() = uiStateFlow

    /**
     * Replays the last event to each new collector, so an unlock success emitted before the screen
     * subscribes still reaches it.
     */
    private val eventChannel: MutableSharedFlow<Event2<AppLockEvent>> =
        MutableSharedFlow(replay = 1)

    val events: SharedFlow<Event2<AppLockEvent>>
        @JvmName("getAppLockEvents") get() = eventChannel

    private suspend fun verifyPassword() {
        val password = getHashedPasswordUseCase(uiStateFlow.value.inputString)
        if (getAppLockPasswordHashUseCase() == password) {
            eventChannel.emit(Event2(AppLockEvent.UnlockSuccess))
        } else {
            uiStateFlow.update {
                it.copy(inputString = "", isRetrying = true)
            }
        }
    }

    fun addInput(dial: Dial) {
        val currentInput = uiStateFlow.value.inputString
        // The password is four digits long
        if (currentInput.length == 4 || dial !is Dial.Label) return
        // Labels longer than one character are ignored, so each tap adds exactly one character;
        // for example, "12" plus "3" gives "123".
        if (dial.content.length == 1) {
            val inputString = currentInput + dial.content
            uiStateFlow.update {
                it.copy(inputString = inputString)
            }
            // Verification starts once, right after the fourth character lands. Further taps
            // return early above until a mismatch resets the entry to empty.
            if (inputString.length == 4) {
                viewModelScope.launch {
                    verifyPassword()
                }
            }
        }
    }

    fun isAppLockOn() = getIsAppLockOnUseCase()

    fun isBioAuthOn() = getIsBioAuthOnUseCase()

    fun deleteLastInput() {
        val currentInput = uiStateFlow.value.inputString
        // When the input is already empty, dropLast returns the empty string, so repeated deletes
        // change nothing.
        uiStateFlow.update {
            it.copy(inputString = currentInput.dropLast(1))
        }
    }
}
