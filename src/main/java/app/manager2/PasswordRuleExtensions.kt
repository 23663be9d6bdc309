/*
 * Maps each PasswordRule to its display text from Defaults.
 */
package app.manager2

import app.password.PasswordRule
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.TextRes

fun PasswordRule.toPasswordRule(): TextRes {
    // This when has no else branch. A new PasswordRule constant therefore fails to compile until a
    // branch is added here.
    return when (this) {
        PasswordRule.LENGTH -> Defaults.instance.password.rules.textRules.length
        PasswordRule.LETTER_AND_DIGIT -> Defaults.instance.password.rules.textRules.letterAndDigit
        PasswordRule.SPECIAL_CHAR -> Defaults.instance.password.rules.textRules.specialChar
        PasswordRule.NO_EMAIL -> Defaults.instance.password.rules.textRules.noEmail
        PasswordRule.NO_SEQUENCE -> Defaults.instance.password.rules.textRules.noSequence
        PasswordRule.NO_REPEAT -> Defaults.instance.password.rules.textRules.noRepeat
    }
}
