/*
 * Holds two private passcode error text groups, each replaceable through the constructor.
 */
package app.ui.text

class PasscodeErrors(
    private val attemptsExceededBiometrics: DescriptionHolderAlt = DescriptionHolderAlt(),
    private val forgotPasscode: DescriptionHint = DescriptionHint(),
)
