/*
 * Holds the enter-passcode and incorrect-passcode text resources, each defaulting to its own key.
 */
package app.ui.text

import app.res.ResourceIds

class PasscodePrompts(
    val enterPasscode: TextRes = TextRes(ResourceIds.PASSCODE_PROMPTS_ENTER_PASSCODE),
    val incorrectPasscode: TextRes = TextRes(ResourceIds.PASSCODE_PROMPTS_INCORRECT_PASSCODE)
)
