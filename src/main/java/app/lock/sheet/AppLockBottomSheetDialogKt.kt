/*
 * Shows a passcode keypad in a bottom sheet that opens expanded and can be dragged, and dismissing
 * the sheet calls onClose. The keypad's title, backspace and dot count come from the current and
 * previous steps of the BottomSheet state. Key presses and deletions go straight to the caller's
 * callbacks, so the caller owns the typed input.
 */
package app.lock.sheet

import androidx.compose.runtime.Composable
import app.component.baseBottomSheetDialog
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import applock.AppLockInput
import com.holix.android.bottomsheetdialog.compose.BottomSheetBehaviorProperties
import com.dordavel.channel.desk.android.feature.app_lock.AppLockAction2
import com.dordavel.channel.desk.android.feature.dial.Dial

@Composable
fun AppLockBottomSheetDialog(
    bottomSheetState: BottomSheetState.BottomSheet,
    onAddInput: (Dial.Label) -> Unit,
    onDeleteLastInput: () -> Unit,
    onClose: () -> Unit,
) {
    baseBottomSheetDialog(
        onDismissRequest = onClose,
        true,
        bsBehavior = BottomSheetBehaviorProperties(
            state = BottomSheetBehaviorProperties.State.Expanded,
            isDraggable = true
        )
    ) {
        val currentInput = bottomSheetState.currentPasswordInput
        val previousInput = bottomSheetState.previousPasswordInput

        // The backspace shows only when the current step is an InputHolder with at least one
        // character typed.
        AppLockInput(
            title = getTitleOfPasswordInputStatus(currentInput, previousInput),
            showDeleteIcon = currentInput is AppLockAction2.InputHolder && currentInput.inputString.isNotEmpty(),
            onAddInput = onAddInput,
            onDeleteLastInput = onDeleteLastInput,
            inputLength = when {
                // If the current step is not an InputHolder, the previous step's typed length is
                // shown instead. With neither, zero dots are drawn.
                currentInput is AppLockAction2.InputHolder -> currentInput.inputString.length
                previousInput is AppLockAction2.InputHolder -> previousInput.inputString.length
                else -> 0
            },
        )
    }
}

/**
 * Picks a translated title by step type. Auth and re-enter steps switch to a retry title when
 * isRetrying is set, and set and change steps share one title.
 */
@Composable
private fun getTitleOfPasswordInputStatus(currentInput: AppLockAction2, previousInput: AppLockAction2? = null): String =
    when (currentInput) {
        is AppLockAction2.Auth -> {
            if (currentInput.isRetrying) Defaults.appLock.passcodeInput.retryTitle.translate()
            else Defaults.appLock.passcodeInput.enterTitle.translate()
        }

        is AppLockAction2.Set -> Defaults.appLock.passcodeInput.setNewTitle.translate()
        is AppLockAction2.Change -> Defaults.appLock.passcodeInput.setNewTitle.translate()
        is AppLockAction2.ReEnter -> {
            if (currentInput.isRetrying) Defaults.appLock.passcodeConfirm.retryTitle.translate()
            else Defaults.appLock.passcodeConfirm.enterTitle.translate()
        }
        // Without a previous step a generic title is shown, otherwise the previous step's title is reused
        is AppLockAction2.PasswordAction -> {
            // The recursive call passes no previous step. If that step is also a PasswordAction,
            // the generic title is used, so recursion never goes deeper than one level.
            if (previousInput == null) Defaults.passcodeTitle.translate()
            else getTitleOfPasswordInputStatus(previousInput)
        }
        else -> Defaults.passcodeTitle.translate()
    }
