/*
 * Pairs the enter-passcode prompt with the incorrect-passcode text, both defaulting to ids from
 * ResourceIds.
 */
package app.ui.text

import app.res.ResourceIds

class PasscodePrompts3(
    private val enterPasscode: TextRes = TextRes(ResourceIds.enter_passcode),
    private val incorrectPasscode: TextRes = TextRes(ResourceIds.incorrect_passcode),
)
