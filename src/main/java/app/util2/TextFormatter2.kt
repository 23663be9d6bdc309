/*
 * Turns booleans, money amounts, phone numbers, number text and simple HTML into display strings,
 * keeping no state between calls. buildUserInfoUrl fills phone placeholders through
 * PhoneFormat.allFormatters, and htmlToAnnotated styles each element from TextFormatter.parseHtml.
 * Failures fall back to the input, a plain string or null instead of throwing.
 */
package app.util2

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import app.extensions.capitalize
import app.extensions.ifTrue
import app.extensions.isOneOf
import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.channel.desk.android.domain.model.User
import java.util.Currency
import java.util.Locale

object TextFormatter2 {

    fun formatBoolean(boolean: Boolean, booleanFormatStrategy: TextOption) = when (booleanFormatStrategy) {

        TextOption.None -> boolean.toString()

        TextOption.Capitalize -> boolean.toString().capitalize()

        TextOption.Translate -> if (boolean) ResUtils2.getString2("userchat.form.value.boolean.yes") else ResUtils2.getString2("userchat.form.value.boolean.no")
    }

    fun formatCurrency(amount: Double, currencyCode: String): String {

        return try {

            // An unknown code makes Currency.getInstance throw, which sends control to the
            // fallback: the code, a space and the plain number. For example, 1234.5 gives the code
            // followed by "1,234.5" in an English default locale.
            val currency = Currency.getInstance(currencyCode)
            val format = java.text.NumberFormat.getCurrencyInstance(Locale.getDefault())
            format.currency = currency
            format.format(amount)

        } catch (e: Exception) {

            "${currencyCode} ${java.text.NumberFormat.getNumberInstance().format(amount)}"
        }
    }

    fun formatInternationalPhone(mobileNumber: String?): String? {

        return try {
            // Any exception from parsing or formatting returns the input unchanged, so null or
            // unparseable text comes back as given.
            val formatter = PhoneNumberUtil.getInstance()
            formatter.format(formatter.parse(mobileNumber, "ZZ"), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)

        } catch (e: Exception) {

            mobileNumber
        }
    }

    /**
     * Only text ending in ".0" is changed, so "3.0" becomes "3" while "3.5" and null come back as
     * given.
     */
    fun stripTrailingZeroSuffix(numberText: String?) = numberText?.takeIf { numberText.endsWith(".0") }?.replace(".0", "") ?: numberText

    fun buildUserInfoUrl(user: User?, userChatId: String?, userInfoUrl: String?): String? {

        // Besides this early exit, every return null inside run leaves the whole function, so any
        // placeholder that cannot be filled makes the result null.
        if (user == null || userInfoUrl == null) return null

        return run {

            var url: String = userInfoUrl

            if ("\${id}" in url) {
                url = url.replace(
                    "\${id}",
                    user.validMemberId ?: return null
                )
            }

            // Keys are replaced in allFormatters order. A missing mobile number or failed format
            // only matters when that key appears in the template.
            PhoneFormat.allFormatters.forEach {
                if (it.key in url) {
                    url = url.replace(
                        it.key,
                        PhoneFormat.formatWithFormatter(user.mobileNumber ?: return null, it) ?: return null
                    )
                }
            }

            if ("\${userChatId}" in url) {
                // Unlike the other placeholders, a missing chat id becomes an empty string instead
                // of failing the URL.
                url = url.replace("\${userChatId}", userChatId ?: "")
            }

            return@run url
        }
    }

    fun htmlToAnnotated(htmlText: String) = buildAnnotatedString {
        for (element in TextFormatter.parseHtmlSpans(htmlText)) {

            val bold = element.tags.any { it.isOneOf("b", "strong") }
            val italic = element.tags.any { it.isOneOf("i", "em", "cite", "dfn") }

            val style = SpanStyle(
                fontWeight = bold.ifTrue(FontWeight.Bold, FontWeight.Normal),
                fontStyle = italic.ifTrue(FontStyle.Italic, FontStyle.Normal)
            )

            // Each element's style is pushed and popped around its own text, so it never reaches
            // the next element. The finally block keeps the style stack balanced even if decoding
            // throws.
            val index = pushStyle(style)
            try {
                append(buildString {
                    append(FormatUtils2.decodeHtml(element.text))
                })
            } finally {
                pop(index)
            }
        }
    }
}
