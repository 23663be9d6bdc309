/*
 * Describes named phone placeholders such as "${national}". Each one pairs a libphonenumber output
 * format with an optional post-processing function, alongside helpers that parse, normalize and
 * format numbers. TextFormatter2.buildUserInfoUrl walks allFormatters and substitutes
 * formatWithFormatter's output for each key it finds. The helpers catch errors and return null or
 * their input instead of throwing.
 */
package app.util2

import com.google.i18n.phonenumbers.PhoneNumberUtil

class PhoneFormat(

    val key: String,
    val format: PhoneNumberUtil.PhoneNumberFormat,
    val replacer: ((String?) -> String?) = ::identity
) {

    companion object {

        private fun stripTelPrefix(number: String?) = number?.replace("tel:", "")

        private fun stripDashes(number: String?) = number?.replace("-", "")

        private fun identity(number: String?) = number

        /**
         * A null number or any exception yields null. Otherwise the formatted text is passed
         * through the formatter's replacer.
         */
        fun formatWithFormatter(number: String?, formatter: PhoneFormat): String? {

            number ?: return null

            return try {

                val phoneUtil = PhoneNumberUtil.getInstance()
                val internationalNumber = phoneUtil.parse(number, "")

                formatter.replacer(phoneUtil.format(internationalNumber, formatter.format))
            } catch (ex: Exception) {

                null
            }
        }

        fun normalizeNumber(number: String, defaultCountryCode: String?): String {

            // Only text made of digits, dots, underscores, dashes, whitespace, plus signs and
            // parentheses is processed. Anything else, including the empty string, is returned as
            // given.
            return if (Regex("[0-9._\\-\\s+()]+").matches(number)) {

                // For "+1 (555) 010-0000" this keeps "+15550100000".
                val keepChars = number.filter { it.isDigit() || it == '+' }

                runCatching {

                    // The return inside runCatching leaves normalizeNumber directly with a
                    // plus-prefixed result. If anything throws, keepChars is returned.
                    if (keepChars.startsWith("+")) {

                        val phoneNumber = PhoneNumberUtil.getInstance().parse(keepChars, "ZZ")
                        return "${"+"}${phoneNumber.countryCode}${phoneNumber.nationalNumber}"
                    }

                    PhoneNumberUtil.getInstance().parse(keepChars, defaultCountryCode).nationalNumber.toString()

                }.getOrNull() ?: keepChars

            } else number
        }

        private fun parseNumberOrNull(number: String?, defaultCountryCode: String?) = runCatching { PhoneNumberUtil.getInstance().parse(number, defaultCountryCode) }.getOrNull()

        fun parseNumber(number: String?, defaultCountryCode: String) = runCatching { PhoneNumberUtil.getInstance().parseAndKeepRawInput(number, defaultCountryCode) }.getOrNull()

        fun formatNumber(number: String?, format: PhoneNumberUtil.PhoneNumberFormat, defaultCountryCode: String = CountryUtils.getLocaleCountryCode()) = runCatching {

            val phoneNumber = parseNumberOrNull(number, defaultCountryCode)
            PhoneNumberUtil.getInstance().format(phoneNumber, format)

        }.getOrNull()

        /**
         * Companion properties initialize in declaration order, so this must come before
         * significantFormatter, which reads its format.
         */
        val nationalFormatter = PhoneFormat(
            key = "\${national}",
            format = PhoneNumberUtil.PhoneNumberFormat.NATIONAL,
        )

        private val significantFormatter = PhoneFormat(
            key = "\${significant}",
            format = nationalFormatter.format,
            replacer = ::stripDashes
        )

        /**
         * RFC3966 output starts with "tel:", which the replacer removes, leaving the plus-prefixed
         * dashed form.
         */
        val internationalFormatter = PhoneFormat(
            key = "\${international}",
            format = PhoneNumberUtil.PhoneNumberFormat.RFC3966,
            replacer = ::stripTelPrefix
        )

        private val e164Formatter = PhoneFormat(
            key = "\${e164}",
            format = PhoneNumberUtil.PhoneNumberFormat.E164,
        )

        /**
         * buildUserInfoUrl replaces keys in this list order.
         */
        val allFormatters = arrayListOf(
            nationalFormatter,
            significantFormatter,
            internationalFormatter,
            e164Formatter,
        )
    }
}
