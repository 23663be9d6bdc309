/*
 * Turns search-result fragments marked with <em> tags into styled text. The lazily built
 * highlightedText picks one fragment and passes it to highlightText, which splits it at the tags
 * and wraps each tagged run in setStyle's background color and bold spans.
 */
package com.dordavel.channel.desk.android.model.api

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import kotlinx.serialization.Serializable
import app.resources.ColorIds
import app.richtext2.BoldStyleSpan
import app.util2.FormatUtils2 as FormatUtils
import app.util2.ResUtils2

@Serializable
data class HighlightField(val fragments: List<String>? = null) {

    // We always pick the first fragment that has <em> text; if no fragment has, we pick the first one
    val highlightedText: CharSequence? by lazy {
        fragments?.let { fragments ->
            val highlightedText =
                fragments.find { it.contains("<em>") } ?: fragments.firstOrNull()
            highlightedText?.let { Companion.highlightText(it) }
        }
    }

    companion object {
        private fun highlightText(originMessage: String): CharSequence {
            val regex = Regex("[\n\r\t]")
            // Tabs, carriage returns and newlines each become one space, so the message keeps its
            // length.
            val message = originMessage.replace(regex, " ")
            val ssb = SpannableStringBuilder()
            var p = 0
            while (p < message.length) {
                var start = message.indexOf("<em>", p)
                // For "a<em>b</em>c", start is 1 and end is 6, so "a" is appended plain, "b" is
                // styled, and p moves to 11.
                val end = message.indexOf("</em>", p + "<em>".length)
                if (start >= 0 && end >= 0) {
                    if (p < start) {
                        ssb.append(FormatUtils.htmlToSpanned(message.substring(p, start)))
                    }
                    start += "<em>".length
                    ssb.append(FormatUtils.htmlToSpanned(message.substring(start, end)).setStyle())
                    p = end + "</em>".length
                } else {
                    // With no complete pair left, the rest of the message is appended unstyled and
                    // the loop ends, including any lone tag.
                    ssb.append(FormatUtils.htmlToSpanned(message.substring(p)))
                    break
                }
            }
            return ssb
        }

        /**
         * Both spans cover the whole copy, from 0 to its length, and are exclusive at both ends.
         */
        private fun Spanned.setStyle(): SpannableString {
            val spannable = SpannableString(this)
            spannable.setSpan(
                BackgroundColorSpan(
                    ResUtils2.getColor(ColorIds.highlightBackground),
                ), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(BoldStyleSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannable
        }
    }

}
