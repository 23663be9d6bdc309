/*
 * Formats phone numbers as they are typed, using one stateful libphonenumber formatter per country
 * code. formatWithCursor clears the formatter and feeds it every non-separator character.
 * applyFormatting then reads the remembered position and rewrites the Editable in place.
 * formatString formats a whole string with the cursor at its end.
 */
package app.util2

import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.Selection
import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * Formats a phone number as it is typed, using libphonenumber's as-you-type formatter.
 */
class PhoneNumberFormatter(countryCode: String) {
    private val formatter = PhoneNumberUtil.getInstance().getAsYouTypeFormatter(countryCode)

    private fun formatNonSeparator(lastNonSeparator: Char, hasCursor: Boolean): String =
        if (hasCursor) formatter.inputDigitAndRememberPosition(lastNonSeparator) else formatter.inputDigit(lastNonSeparator)

    private fun formatWithCursor(s: CharSequence, cursor: Int): String? {
        val index = cursor - 1
        formatter.clear()
        var hasCursor = false

        // A zero char means no non-separator has been seen yet, so input with no non-separator
        // returns null.
        var lastNonSeparator: Char = 0.toChar()
        var result: String? = null
        for (i in s.indices) {
            val strIndex = s[i]
            if (PhoneNumberUtils.isNonSeparator(strIndex)) {
                // Each character is fed one step late, so the last non-separator at or before
                // cursor - 1 is fed with its position remembered. For "123" with the cursor at 2,
                // the "2" is the character remembered.
                if (lastNonSeparator != 0.toChar()) {
                    result = formatNonSeparator(lastNonSeparator, hasCursor)
                    hasCursor = false
                }
                lastNonSeparator = strIndex
            }
            if (i == index) {
                hasCursor = true
            }
        }
        if (lastNonSeparator != 0.toChar()) {
            result = formatNonSeparator(lastNonSeparator, hasCursor)
        }
        return result
    }

    fun applyFormatting(s: Editable) {
        formatWithCursor(s, Selection.getSelectionEnd(s))?.run {
            val finalCursor = formatter.rememberedPosition
            s.replace(0, s.length, this, 0, length)
            // The cursor is moved only when the Editable now matches the formatted text exactly.
            if (toString() == s.toString()) {
                Selection.setSelection(s, finalCursor)
            }
        }
    }

    fun formatString(s: String): String? = formatWithCursor(s, s.length)
}
