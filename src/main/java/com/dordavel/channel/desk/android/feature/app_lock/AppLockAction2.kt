/*
 * Models the steps of entering a four-character lock code as immutable values. Set, Change,
 * ReEnter and Auth carry the characters typed so far, and each helper returns a new copy instead
 * of changing the receiver, so callers must keep the returned value. The PasswordAction objects
 * hold no input, so every helper returns them unchanged.
 */
package com.dordavel.channel.desk.android.feature.app_lock

interface AppLockAction2 {
    interface InputHolder {
        val inputString: String;
    }

    interface PasswordAction: AppLockAction2 {
        data object SetPassword: PasswordAction
        data object ChangePassword: PasswordAction
        data object UnsetPassword: PasswordAction
    }

    data class Set(override val inputString: String = ""): AppLockAction2, InputHolder

    data class Change(override val inputString: String = ""): AppLockAction2, InputHolder

    /**
     * prevInputString keeps the earlier entry so that a caller can compare the two, and isRetrying
     * becomes true only through clearInput.
     */
    data class ReEnter(
        override val inputString: String = "",
        val prevInputString: String = "",
        val isRetrying: Boolean = false,
    ): AppLockAction2, InputHolder

    data class Auth(
        override val inputString: String = "",
        val isRetrying: Boolean = false,
    ): AppLockAction2, InputHolder

    // Takes one character at a time; a complete four-digit input is left unchanged
    fun appendInput(input: String): AppLockAction2 = when {
        // An empty or multi-character argument is ignored. For example,
        // Set("12").appendInput("34") stays Set("12"), while appendInput("3") gives Set("123").
        input.length != 1 -> this
        this !is InputHolder -> this
        this.inputString.length == 4 -> this
        else -> {
            val newInput = this.inputString + input
            // copy needs the concrete data class, so each input type is matched again. Fields
            // other than inputString, such as prevInputString, carry over unchanged.
            when (this) {
                is AppLockAction2.Auth -> copy(inputString = newInput)
                is AppLockAction2.Set -> copy(inputString = newInput)
                is AppLockAction2.Change -> copy(inputString = newInput)
                is AppLockAction2.ReEnter -> copy(inputString = newInput)
                else -> this
            }
        }
    }

    // A complete four-digit input is left unchanged
    fun deleteLast(): AppLockAction2 = when {
        this !is InputHolder -> this
        this.inputString.length == 4 -> this
        else -> {
            // On an empty input, dropLast returns an empty string, so deleting past the start does
            // nothing.
            val newInput = this.inputString.dropLast(1)
            when (this) {
                is AppLockAction2.Auth -> copy(inputString = newInput)
                is AppLockAction2.Set -> copy(inputString = newInput)
                is AppLockAction2.Change -> copy(inputString = newInput)
                is AppLockAction2.ReEnter -> copy(inputString = newInput)
                else -> this
            }
        }
    }

    /**
     * Only Auth and ReEnter are marked as retrying. For example, Auth("1234") becomes Auth("",
     * isRetrying = true), while Set and Change only empty their input.
     */
    fun clearInput(): AppLockAction2 = when (this) {
        !is AppLockAction2.InputHolder -> this
        is AppLockAction2.Auth -> copy(inputString = "", isRetrying = true)
        is AppLockAction2.Set -> copy(inputString = "")
        is AppLockAction2.Change -> copy(inputString = "")
        is AppLockAction2.ReEnter -> copy(inputString = "", isRetrying = true)
        else -> this
    }
}
