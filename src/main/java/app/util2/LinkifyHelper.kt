/*
 * Makes web addresses, phone numbers and email addresses in plain text clickable. Linkify marks
 * them as URLSpans, and each one is then replaced by a LinkSpan in the theme's link color that
 * opens its target through IntentBuilder.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import app.resources.ThemeAttrs
import com.dordavel.channel.desk.android.plugin.span.NoUnderlineClickableSpan

object LinkifyHelper {
    class LinkSpan(
        private val span: URLSpan,
        private val context: Context,
        color: Int,
    ) : NoUnderlineClickableSpan(color) {
        override fun onClick(widget: View) {
            // Clicks do nothing unless the context is an Activity. The tel: and mailto: links open
            // externally, and all other URLs go through IntentBuilder.openUrl.
            span.url.let { url ->
                when {
                    url.startsWith("tel:") || url.startsWith("mailto:") -> (context as? Activity)
                        ?.also { IntentBuilder.openUri(it, url) }
                    else -> (context as? Activity)
                        ?.also { IntentBuilder.openUrl(it, url) }
                }
            }
        }

        /**
         * Long clicks do nothing.
         */
        override fun onLongClick(view: View) {}
    }

    fun linkify(context: Context, text: String): SpannableString {
        val spannable = SpannableString(text)
        Linkify.addLinks(spannable, Linkify.WEB_URLS or Linkify.PHONE_NUMBERS or Linkify.EMAIL_ADDRESSES)

        // The URLSpan array is fetched before the loop, so the LinkSpans added during it are not
        // revisited. Removing each URLSpan leaves only the LinkSpan handling clicks on that range.
        spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach {
            spannable.setSpan(
                LinkSpan(it, context, ResUtils2.getColor(context, ThemeAttrs.linkColor)),
                spannable.getSpanStart(it),
                spannable.getSpanEnd(it),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.removeSpan(it)
        }

        return spannable
    }
}
