/*
 * Drives the app-lock settings screen: it loads the lock and biometric flags into an Idle state,
 * then runs each password flow as a bottom sheet made of ordered steps. Digits enter through
 * addInput, which appends to the current step and launches validatePasswordInput. Once four
 * characters are in, validatePasswordInput checks or compares them and advances or clears the
 * step. handleValidatedInput then acts when the sheet reaches a final PasswordAction step: it
 * persists through the use cases, closes the sheet and emits an event. The UI observes the state
 * flow and the replaying event flow.
 */
package com.dordavel.channel.desk.android.feature.app_lock

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.error.ErrorHandleDelegate
import app.error.Event2
import app.lock.sheet.BottomSheetState
import com.dordavel.channel.desk.android.feature.dial.Dial
import com.dordavel.channel.desk.android.model.error.ChannelError
import usecase.GetAppLockPasswordHashUseCase
import usecase.GetHashedPasswordUseCase
import usecase.GetIsAppLockOnUseCase
import usecase.GetIsBioAuthOnUseCase
import usecase.UpdateAppLockPasswordHashUseCase
import usecase.UpdateAppLockStateUseCase
import usecase.UpdateBioAuthStateUseCase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import app.extensions.updateIdleValue
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

@HiltViewModel
class AppLockSettingViewModel @Inject constructor(
    private val getIsAppLockOnUseCase: GetIsAppLockOnUseCase,
    private val getAppLockPasswordHashUseCase: GetAppLockPasswordHashUseCase,
    private val updateAppLockStateUseCase: UpdateAppLockStateUseCase,
    private val updateAppLockPasswordHashUseCase: UpdateAppLockPasswordHashUseCase,
    private val getIsBioAuthOnUseCase: GetIsBioAuthOnUseCase,
    private val updateBioAuthStateUseCase: UpdateBioAuthStateUseCase,
    private val getHashedPasswordUseCase: GetHashedPasswordUseCase,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    private companion object {
        /**
         * Steps run in list order: enter a new password, re-enter it, then the SetPassword step
         * that stores it.
         */
        private val setPasswordSheet = BottomSheetState.BottomSheet(
            listOf(
                AppLockAction2.Set(),
                AppLockAction2.ReEnter(),
                AppLockAction2.PasswordAction.SetPassword
            )
        )

        /**
         * The current password must be confirmed before the UnsetPassword step clears the lock.
         */
        private val unsetPasswordSheet = BottomSheetState.BottomSheet(
            listOf(
                AppLockAction2.Auth(),
                AppLockAction2.PasswordAction.UnsetPassword
            )
        )

        /**
         * Confirms the current password, takes a new one and its re-entry, and then reaches
         * ChangePassword, which stores the new hash.
         */
        private val changePasswordSheet = BottomSheetState.BottomSheet(
                listOf(
                AppLockAction2.Auth(),
                AppLockAction2.Change(),
                AppLockAction2.ReEnter(),
                AppLockAction2.PasswordAction.ChangePassword,
            )
        )
    }

    /**
     * Stays Loading if the initial read fails, because only the successful path in init moves it
     * to Idle.
     */
    private val mutableState = MutableStateFlow<AppLockScreenState>(AppLockScreenState.Loading)
    val state = mutableState as StateFlow<AppLockScreenState>

    /**
     * With replay set to 1, a collector that subscribes later still receives the most recent
     * event.
     */
    private val eventEmitter = MutableSharedFlow<Event2<AppLockAction>>(replay = 1)
    val events = eventEmitter as SharedFlow<Event2<AppLockAction>>

    /**
     * Reads the biometric flag and then the lock flag, and publishes both with the sheet closed.
     */
    init {
        viewModelScope.launch {
            // cancellation is passed on, any other failure is reported
            val result = try {
                val isBioAuthOn = getIsBioAuthOnUseCase()
                val isAppLockOn = getIsAppLockOnUseCase()
                mutableState.update { state ->
                    AppLockScreenState.Idle(
                        isAppLockOn,
                        isBioAuthOn,
                        BottomSheetState.None
                    )
                }
                Result.success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result.onFailure {
                if (it is CancellationException) throw it
                // Failures are wrapped as a ChannelError and passed to the delegated handleError,
                // and the state is left as it was.
                handleError(ChannelError.newInstance(it), true)
            }
        }
    }

    /**
     * The hash is computed before anything is stored. Each helper launches its own coroutine, so
     * this returns before the stores finish. Setting a new password also turns biometric unlock
     * off.
     */
    private fun setPassword(plainPassword: String) {
        val hash = getHashedPasswordUseCase(plainPassword)
        updateAppLockStatus(true)
        updateAppLockPasswordHash(hash)
        updateBioAuthenticateStatus(false)
    }

    private fun showModalBottomSheet(sheet: BottomSheetState) {
        viewModelScope.launch {
            mutableState.updateIdleState {
                it.copy(bottomSheetState = sheet)
            }
        }
    }

    /**
     * Clears the stored hash to null and turns biometric unlock off along with the lock.
     */
    private fun unsetAppLock() {
        updateAppLockStatus(false)
        updateAppLockPasswordHash(null)
        updateBioAuthenticateStatus(false)
    }

    private fun updatePasswordHash(plainPassword: String) {
        updateAppLockPasswordHash(getHashedPasswordUseCase(plainPassword))
    }

    private fun updateAppLockPasswordHash(hash: String?) {
        viewModelScope.launch {
            updateAppLockPasswordHashUseCase(hash)
        }
    }

    /**
     * Writes the flag, reads it back, and updates the switch only when the stored value matches
     * the request. For example, enabled=true read back as true turns the switch on and emits
     * SuggestBioAuthenticate. false read back as false only turns it off. A mismatch changes
     * nothing.
     */
    private fun updateAppLockStatus(enabled: Boolean) {
        viewModelScope.launch {
            updateAppLockStateUseCase(enabled)
            val isAppLockOn = getIsAppLockOnUseCase()
            if (enabled == isAppLockOn) {
                mutableState.updateIdleState {
                    it.copy(appLockSwitchState = isAppLockOn)
                }
                if (isAppLockOn) {
                    eventEmitter.emit(Event2(AppLockAction.SuggestBioAuthenticate))
                }
            }
        }
    }

    /**
     * Acts only when the current step is a final PasswordAction. The password comes from the step
     * before it. In the set flow that is the re-entered "1234", which is then hashed and stored.
     * In the unset flow it is the confirmed password, which unsetAppLock does not use.
     */
    private suspend fun handleValidatedInput() {
        val currentState = mutableState.value.toIdle() ?: return
        val activeState = currentState.bottomSheetState as? BottomSheetState.BottomSheet ?: return
        val currentAction =
            activeState.currentPasswordInput as? AppLockAction2.PasswordAction ?: return
        val previousInput =
            activeState.previousPasswordInput as? AppLockAction2.InputHolder ?: return
        val password = previousInput.inputString
        when (currentAction) {
            is AppLockAction2.PasswordAction.ChangePassword -> {
                updatePasswordHash(password)
                hideModalBottomSheet()
                eventEmitter.emit(Event2(Change))
            }
            is AppLockAction2.PasswordAction.SetPassword -> {
                setPassword(password)
                hideModalBottomSheet()
                eventEmitter.emit(Event2(AppLockSet))
            }
            is AppLockAction2.PasswordAction.UnsetPassword -> {
                unsetAppLock()
                hideModalBottomSheet()
                eventEmitter.emit(Event2(Unset))
            }
        }
    }

    /**
     * Runs in a coroutine after each accepted character, working on a snapshot of the current
     * active sheet.
     */
    private suspend fun validatePasswordInput() {
        // validate current input
        val currentState = mutableState.value.toIdle()
        val bottomSheetState = currentState?.bottomSheetState ?: return
        val activeState = bottomSheetState as? BottomSheetState.BottomSheet ?: return
        val currentActionInput = activeState
            .currentPasswordInput as? AppLockAction2.InputHolder ?: return
        val currentInput = currentActionInput.inputString
        // only a complete four-character input is checked
        if (currentInput.length != 4) {
            return
        }
        // The full four-character input stays in state for 200 ms before the step advances or is
        // cleared.
        delay(200L)
        // Compares hashes rather than plain text. On a match the sheet moves to the next step;
        // otherwise the input is cleared so the user can retry the same step.
        if (currentActionInput is AppLockAction2.Auth) {
            val inputHash = getHashedPasswordUseCase(currentInput)
            val savedHash = getAppLockPasswordHashUseCase()
            if (inputHash == savedHash) {
                // If there is no next step, the method returns here and handleValidatedInput is
                // not reached.
                val nextState = activeState.next() ?: return
                mutableState.updateIdleState { it.copy(bottomSheetState = nextState) }
            } else {
                val clearState = activeState.updateCurrentInput {
                    clearInput()
                }
                mutableState.updateIdleState { it.copy(bottomSheetState = clearState) }
            }
        } else if (currentActionInput is AppLockAction2.ReEnter) {
            // The re-entry step holds the earlier entry. "1234" against "1234" advances, while
            // "1234" against "1243" clears the input.
            val previousInput = currentActionInput.prevInputString
            if (previousInput == currentInput) {
                val nextState = activeState.next() ?: return
                mutableState.updateIdleState { it.copy(bottomSheetState = nextState) }
            } else {
                val clearState = activeState.updateCurrentInput { clearInput() }
                mutableState.updateIdleState { it.copy(bottomSheetState = clearState) }
            }
        } else if (
            currentActionInput is AppLockAction2.Change ||
            currentActionInput is AppLockAction2.Set
        ) {
            // New-password steps accept any four characters and simply move on.
            val nextState = activeState.next() ?: return
            mutableState.updateIdleState { it.copy(bottomSheetState = nextState) }
        }
        // Reached after every non-returning branch, including a cleared mismatch.
        // handleValidatedInput then returns early because the current step is not a
        // PasswordAction.
        handleValidatedInput()
    }

    fun showChangePasswordSheet() {
        showModalBottomSheet(changePasswordSheet)
    }

    fun deleteLastInput() {
        // Does nothing unless the state is Idle with an active sheet.
        val currentState = mutableState.value.toIdle() ?: return
        val activeState = currentState.bottomSheetState as? BottomSheetState.BottomSheet ?: return
        // Applied directly on the calling thread, unlike the show and hide paths, which launch a
        // coroutine.
        mutableState.updateIdleState { it.copy(bottomSheetState = activeState.updateCurrentInput { deleteLast() }) }
    }

    fun hideModalBottomSheet() {
        // Used by the UI to dismiss the sheet, and internally after a flow completes.
        viewModelScope.launch {
            mutableState.updateIdleState { it.copy(bottomSheetState = BottomSheetState.None) }
        }
    }

    fun showSetPasswordSheet() {
        showModalBottomSheet(setPasswordSheet)
    }

    /**
     * Only emits the event; the stored biometric flag changes through updateBioAuthenticateStatus.
     */
    fun setBioAuthenticate() {
        viewModelScope.launch {
            eventEmitter.emit(Event2(AppLockAction.SetBioAuthenticate))
        }
    }

    fun showUnsetPasswordSheet() {
        showModalBottomSheet(unsetPasswordSheet)
    }

    fun unsetBioAuthenticate() {
        viewModelScope.launch {
            eventEmitter.emit(Event2(AppLockAction.UnsetBioAuthenticate))
        }
    }

    /**
     * The switch shows the value read back from storage, not the requested one.
     */
    fun updateBioAuthenticateStatus(enabled: Boolean) {
        viewModelScope.launch {
            updateBioAuthStateUseCase(enabled)
            val isBioAuthOn = getIsBioAuthOnUseCase()
            mutableState.updateIdleState {
                it.copy(bioAuthSwitchState = isBioAuthOn)
            }
        }
    }

    fun addInput(dial: Dial.Label) {
        val currentState = mutableState.value.toIdle() ?: return
        val activeState = currentState.bottomSheetState as? BottomSheetState.BottomSheet ?: return
        // The new step is built first and is committed only if the check below passes.
        val nextState = activeState.updateCurrentInput { appendInput(dial.content) }
        val previousStateInput = activeState
            .currentPasswordInput as? AppLockAction2.InputHolder ?: return
        val nextStateInput = nextState
            .currentPasswordInput as? AppLockAction2.InputHolder ?: return
        // Requires the input to grow by exactly one character. For example, "123" becoming "1234"
        // passes (3 + 1 = 4). If the input does not grow, such as "1234" staying "1234", nothing
        // changes and no validation is launched.
        if (previousStateInput.inputString.length + 1 != nextStateInput.inputString.length) return
        mutableState.updateIdleState { it.copy(bottomSheetState = nextState) }
        viewModelScope.launch {
            validatePasswordInput()
        }
    }
}
