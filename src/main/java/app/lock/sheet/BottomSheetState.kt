/*
 * Models a hidden sheet or a sheet working through a list of passcode steps, with an index marking
 * the active step. Every change returns a new copy instead of mutating, so callers replace the
 * whole state. updateCurrentInput edits the active step, and next advances, carrying the typed
 * string into a following re-enter step.
 */
package app.lock.sheet

import com.dordavel.channel.desk.android.feature.app_lock.AppLockAction2

sealed interface BottomSheetState {
    data object None : BottomSheetState

    data class BottomSheet(
        val passwordInputList: List<AppLockAction2>,
        val currentPasswordInputIndex: Int = 0
    ) : BottomSheetState {
        /**
         * Evaluated at construction, so an empty list or an out-of-range index throws here and no
         * BottomSheet is built.
         */
        val currentPasswordInput: AppLockAction2 = passwordInputList[currentPasswordInputIndex]

        val previousPasswordInput: AppLockAction2? =
            if (currentPasswordInputIndex > 0) passwordInputList[currentPasswordInputIndex - 1] else null

        /**
         * Applies the lambda to the active step and stores the result at the same index. The index
         * itself is unchanged.
         */
        fun updateCurrentInput(action: AppLockAction2.() -> AppLockAction2) = copy(
            passwordInputList = passwordInputList.toMutableList().apply {
                    set(currentPasswordInputIndex, currentPasswordInput.action())
                }
        )

        fun next(): BottomSheetState.BottomSheet? {
            // With three steps and index 2 this returns null, which signals that there is no
            // further step.
            if (currentPasswordInputIndex >= passwordInputList.size - 1) return null

            val nextInput = passwordInputList[currentPasswordInputIndex + 1]
            val currentInput = currentPasswordInput

            return when {
                // The re-enter step keeps the entered input to compare against
                nextInput is AppLockAction2.ReEnter &&
                        currentInput is AppLockAction2.InputHolder -> {
                    // Works on a copied list, so the previous state's list is left as it was.
                    copy(
                        passwordInputList = passwordInputList.toMutableList().apply {
                                set(
                                    currentPasswordInputIndex + 1,
                                    nextInput.copy(
                                        prevInputString = currentInput.inputString
                                    )
                                )
                            },
                        currentPasswordInputIndex = currentPasswordInputIndex + 1
                    )
                }

                else -> copy(
                    currentPasswordInputIndex = currentPasswordInputIndex + 1
                )
            }
        }
    }
}
