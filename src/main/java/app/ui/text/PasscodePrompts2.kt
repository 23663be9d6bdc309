/*
 * Holds the passcode prompts. The enter prompt is private, while the incorrect and re-enter
 * prompts are public, and all default from ResourceIds.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class PasscodePrompts2(
    private val enterPasscode: TextRes = TextRes(Ids.passcodePromptsEnterPasscode),
    val incorrectPasscode: TextRes = TextRes(Ids.passcodePromptsIncorrectPasscode),
    val reEnterPasscode: TextRes = TextRes(Ids.passcodePromptsReEnterPasscode),
)
