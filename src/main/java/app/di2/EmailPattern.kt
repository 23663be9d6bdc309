/*
 * The pattern an email address is matched against: the platform's own email address pattern.
 */
package app.di2

import android.util.Patterns
import java.util.regex.Pattern

object EmailPattern {
    fun pattern(): Pattern = Patterns.EMAIL_ADDRESS
}
