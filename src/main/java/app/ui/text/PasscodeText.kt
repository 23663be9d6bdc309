/*
 * Holds the passcode screen text, which is a biometrics prompt model plus the entry and
 * incorrect-passcode messages as TextRes values.
 */
package app.ui.text

import app.res.ResourceIds

class PasscodeText(
    val biometricsPrompt: CardTextState = CardTextState(),
    val enterPasscode: TextRes = TextRes(ResourceIds.enterPasscode),
    val incorrectPasscode: TextRes = TextRes(ResourceIds.incorrectPasscode)
)
