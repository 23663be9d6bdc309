/*
 * Holds the passcode prompts. The enter prompt is private, while the incorrect and re-enter
 * prompts are public, and all default from ResourceIds.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class PasscodePrompts2(
    private val enterPasscode: TextRef = TextRef(Ids.passcodePromptsEnterPasscode),
    val incorrectPasscode: TextRef = TextRef(Ids.passcodePromptsIncorrectPasscode),
    val reEnterPasscode: TextRef = TextRef(Ids.passcodePromptsReEnterPasscode),
)
