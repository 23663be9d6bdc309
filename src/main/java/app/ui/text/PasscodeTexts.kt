/*
 * Bundles passcode prompt and error texts, each defaulting to a TextRes built from its own
 * resource id; the new-passcode error and re-enter texts are private.
 */
package app.ui.text

import app.res.ResourceIds

class PasscodeTexts(
    val enterNewPasscode: TextRes = TextRes(ResourceIds.passcode_enter_new_passcode),
    val enterPasscode: TextRes = TextRes(ResourceIds.passcode_enter_passcode),
    private val incorrectNewPasscode: TextRes = TextRes(ResourceIds.passcode_incorrect_new_passcode),
    val incorrectPasscode: TextRes = TextRes(ResourceIds.passcode_incorrect_passcode),
    private val reEnterNewPasscode: TextRes = TextRes(ResourceIds.passcode_re_enter_new_passcode)
)
