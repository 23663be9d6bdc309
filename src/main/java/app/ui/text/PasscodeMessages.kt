/*
 * Holds private texts for entering a passcode and for a wrong one.
 */
package app.ui.text

import app.res.ResourceIds

data class PasscodeMessages(
    private val enterPasscode: TextRes = TextRes(ResourceIds.tr),
    private val incorrectPasscode: TextRes = TextRes(ResourceIds.ur),
)
