/*
 * Formats a phone number with the national formatter and masks the formatted text only when
 * masking is true.
 */
package app.chat.messages

import app.util2.PhoneFormat
import app.util2.SensitiveDataMasker

/**
 * [NumberMasker] implementation that uses [PhoneFormat] for phone formatting and
 * [SensitiveDataMasker.maskPhoneNumber] for masking.
 */
internal object MaskingPhoneNumberFormatter : NumberMasker {

    override fun maskNumber(number: String, masking: Boolean): String {
        // A null formatting result becomes an empty string, which is then returned or masked as
        // is.
        val formatted = PhoneFormat.formatWithFormatter(
            number, PhoneFormat.nationalFormatter
        ).orEmpty()
        return if (masking) SensitiveDataMasker.maskPhoneNumber(formatted) else formatted
    }
}
