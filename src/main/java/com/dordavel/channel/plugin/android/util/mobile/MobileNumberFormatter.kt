/*
 * Reformats a phone number typed into an Editable by replaying its characters through an
 * AsYouTypeFormatter for one country. format reads the cursor, reformat clears the shared
 * formatter and feeds it every non-separator character, and format then swaps the result into the
 * text and moves the cursor to the formatter's remembered position.
 */
package com.dordavel.channel.plugin.android.util.mobile

import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.Selection

import com.google.i18n.phonenumbers.AsYouTypeFormatter
import com.google.i18n.phonenumbers.PhoneNumberUtil

internal class MobileNumberFormatter(countryCode: String) {

    private val formatter: AsYouTypeFormatter = PhoneNumberUtil.getInstance().getAsYouTypeFormatter(countryCode)

    private fun getFormattedNumber(lastNonSeparator: Char, hasCursor: Boolean): String {
        return if (hasCursor) {
            formatter.inputDigitAndRememberPosition(lastNonSeparator)
        } else {
            formatter.inputDigit(lastNonSeparator)
        }
    }

    // Feeds every non-separator character to the formatter, marking the one just before the cursor.
    private fun reformat(s: CharSequence, cursor: Int): String? {
        var formatted: String? = null
        var lastNonSeparator: Char = 0.toChar()
        var hasCursor = false
        val len = s.length
        // The mark lands on the last non-separator at or before index cursor-1, because hasCursor
        // stays set until the next non-separator is fed. Example: in "12-3" with the cursor at 3,
        // index 2 is '-', so '2' gets the mark when '3' arrives.
        val cursor = cursor - 1

        formatter.clear()

        for (i in 0 until len) {
            val c: Char = s.get(i)
            if (PhoneNumberUtils.isNonSeparator(c)) {
                if (lastNonSeparator.code != 0) {
                    formatted = getFormattedNumber(lastNonSeparator, hasCursor)
                    hasCursor = false
                }
                lastNonSeparator = c
            }
            if (i == cursor) {
                hasCursor = true
            }
        }

        // Each character is fed only once the next one is found, so the last pending one is fed
        // here.
        if (lastNonSeparator.code != 0) {
            formatted = getFormattedNumber(lastNonSeparator, hasCursor)
        }

        return formatted
    }

    fun format(
        s: Editable
    ) {
        val cursor: Int = Selection.getSelectionEnd(s)
        // The result is null when the text is empty or holds only separators, and then the text is
        // left unchanged.
        val formatted: String = reformat(s, cursor) ?: return
        val end: Int = formatter.getRememberedPosition()

        s.replace(0, s.length, formatted, 0, formatted.length)

        // The cursor is moved only when the Editable now holds exactly the formatted string.
        if (formatted == s.toString()) {
            Selection.setSelection(s, end)
        }
    }
}
