/*
 * Checks an address against EmailPattern; matches() requires the whole string to fit.
 */
package app.email

import app.di2.EmailPattern

class EmailValidator {
    fun isValidEmail(email: String): Boolean {
        return EmailPattern.pattern().matcher(email).matches()
    }
}
