/*
 * Checks PasswordValidator.validate, which takes a password and the user's email and returns a map
 * from each PasswordRule to whether the password passes it.
 */
package app.password

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PasswordValidatorTest {

    private val validator = PasswordValidator()

    @Test
    fun passesEveryRuleForAStrongPassword() {
        val result = validator.validate("Tr7#mKp9qz", "john.doe@example.com")

        // The expected map is built from PasswordRule.entries, so the result must hold a key for
        // every rule, each set to true.
        assertEquals(PasswordRule.entries.associateWith { true }, result)
    }

    @Test
    fun flagsSequencesRepeatsAndPartsOfTheEmail() {
        // The password holds "john", which is part of the email's local part "johnny", and this
        // fails NO_EMAIL.
        assertEquals(false, validator.validate("xjohn#9Kz", "johnny@example.com")[PasswordRule.NO_EMAIL])
        assertEquals(false, validator.validate("Pq#7asdR", "")[PasswordRule.NO_SEQUENCE])
        // The reversed run "cba" fails NO_SEQUENCE in the same way as the run in the check above.
        assertEquals(false, validator.validate("Pq#7cbaR", "")[PasswordRule.NO_SEQUENCE])
        assertEquals(false, validator.validate("Pq#7zzzR", "")[PasswordRule.NO_REPEAT])
        // An empty password fails every rule, NO_EMAIL included.
        assertEquals(PasswordRule.entries.associateWith { false }, validator.validate("", "a@b.c"))
    }
}
