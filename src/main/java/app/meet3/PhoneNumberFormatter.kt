/*
 * Turns a raw contact number into an E.164 string for a given country. A formatted string comes
 * back as Valid, and a null from formatting comes back as Empty.
 */
package app.meet3

import app.util2.PhoneFormat
import com.google.i18n.phonenumbers.PhoneNumberUtil

class PhoneNumberFormatter {
    fun formatPhoneNumber(userContactNumber: String, countryCode: String): PhoneNumberParseResult {
        val formattedNumber = userContactNumber.formatE164(countryCode)
            ?: return PhoneNumberParseResult.Empty
        return PhoneNumberParseResult.Valid(formattedNumber)
    }

    private fun String.formatE164(country: String): String? =
        PhoneFormat.formatNumber(this, PhoneNumberUtil.PhoneNumberFormat.E164, country)
}
