/*
 * Converts text between formats: strings to numbers, phone numbers for display, a small HTML
 * subset into tagged runs, and rich or plain text into a JSON block list. The companion methods
 * keep no shared state.
 */
package app.util2

import android.content.Context
import android.telephony.TelephonyManager
import android.text.Spanned
import app.spans.toIrNode
import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.channel.desk.android.domain.model.Block
import io.channel.desk.android.domain.model.ir.visitor.getBlocks
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.encodeToString
import java.util.Stack
import java.util.regex.Pattern

class TextFormatter {
    companion object {

        /**
         * Null or empty input gives null. A string containing a dot is parsed as a Double, so
         * "1.5" gives 1.5 and "1.2.3" gives null; anything else is parsed as a Long.
         */
        fun parseNumber(string: String?): Number? = string
            ?.takeUnless { s -> s.isEmpty() }
            ?.let { filtered ->
                if (filtered.contains(".")) {
                    filtered.toDoubleOrNull()
                } else {
                    filtered.toLongOrNull()
                }
            }

        fun formatPhoneNumber(context: Context, phoneNumber: String?): String? {
            val phoneUtil = PhoneNumberUtil.getInstance()
            // The SIM's uppercased ISO country becomes a calling code. libphonenumber returns 0
            // for unknown regions, so that case and any exception leave deviceRegion null.
            val deviceRegion = runCatching {
                (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
                    ?.simCountryIso
                    ?.uppercase()
                    ?.let { phoneUtil.getCountryCodeForRegion(it) }
                    ?.takeIf { countryCode -> countryCode != 0 }
            }.getOrNull()

            return try {
                // When the parsed country code equals the SIM's calling code, the number is shown
                // in national format; otherwise it is shown in international format. Any exception
                // returns the input unchanged.
                PhoneNumberUtil.getInstance().parse(phoneNumber, "ZZ")?.let { parsed ->
                    val country = parsed.countryCode
                    if (deviceRegion != null && country == deviceRegion) {
                        phoneUtil.format(parsed, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
                    } else {
                        phoneUtil.format(parsed, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
                    }
                }
            } catch (e: Exception) {
                phoneNumber
            }
        }

        fun parseHtmlSpans(html: String): List<SimpleHtmlContent> {
            val result = mutableListOf<SimpleHtmlContent>()
            val activeTags = Stack<String>()
            var lastPos = 0

            // Line-break tags become newlines first. The tag pattern matches only
            // single-lowercase-letter tags such as <b> or </i>, so longer tags or tags with
            // attributes would otherwise stay as literal content.
            val normalizedHtml = html
                .replace("<br>", "\n")
                .replace("<br/>", "\n")
                .replace("<br />", "\n")

            val tagPattern = Pattern.compile("</?([a-z])>")
            val matcher = tagPattern.matcher(normalizedHtml)

            while (matcher.find()) {
                val tagName = runCatching {
                    matcher.group(1)
                }.getOrNull()
                val tagEnd = matcher.start() + matcher.group().length

                // Each run of text between tags is emitted with a snapshot of the open tags, so
                // "a<b>bold</b>" yields ("a", []) and ("bold", [b]).
                if (lastPos < matcher.start()) {
                    result += SimpleHtmlContent(
                        tags = activeTags.toList(),
                        text = normalizedHtml.substring(lastPos, matcher.start())
                    )
                }

                tagName?.let {
                    if (matcher.group().contains("/")) {
                        // A closing tag pops only when it matches the innermost open tag; a
                        // mismatched one is dropped and the stack is left unchanged.
                        if (activeTags.isNotEmpty() && activeTags.peek() == it) {
                            activeTags.pop()
                        }
                    } else {
                        activeTags.push(it)
                    }
                }

                lastPos = tagEnd
            }

            if (lastPos < normalizedHtml.length) {
                result += SimpleHtmlContent(
                    tags = activeTags.toList(),
                    text = normalizedHtml.substring(lastPos)
                )
            }

            return result
        }

        fun encodeBlocks(text: CharSequence): String = when (text) {
            is Spanned -> {
                // A Spanned is converted to an IR tree and its blocks are serialized. Any failure
                // is reported and yields an empty string.
                runCatching {
                    channelJson.encodeToString<List<Block>>(
                        text.toIrNode().getBlocks()
                    )
                }
                    .reportFailure()
                    .getOrDefault("")
            }
            else -> {
                // Plain text becomes a single "text" block holding the whole string.
                listOf<Block>(
                    Block(
                        type = "text",
                        value = text.toString()
                    )
                )
                    .let { blocks ->
                        channelJson
                            .encodeToString<List<Block>>(
                                blocks
                            )
                    }
            }
        }
    }
}
