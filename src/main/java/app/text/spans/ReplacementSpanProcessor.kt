/*
 * Reconciles TypedTagSpans touching changed ranges with their name. A span is trimmed to the
 * name's length when it covers at least that many characters, or when the text at its start still
 * reads the name. Otherwise the span and the text under it are removed.
 */
package app.text.spans

import android.text.Editable
import android.text.Spanned
import app.richtext2.TypedTagSpan

object ReplacementSpanProcessor : TextProcessor<List<IntRange>> {
  override fun process(
    s: Editable?,
    data: List<IntRange>,
  ) {
    if (s == null) return

    data.forEach { range ->
      s
        .getSpans(
          range.first,
          range.last,
          TypedTagSpan::class.java,
        ).forEach { span ->
          val start = s.getSpanStart(span)
          val end = s.getSpanEnd(span)
          if (start < 0 || end < 0 || start >= end) return@forEach

          val name = span.name
          // Taken when the span covers at least name.length characters; span 10..16 with a
          // four-letter name becomes 10..14.
          if (name.length < end - start + 1) {
            s.removeSpan(span)
            s.setSpan(span, start, start + name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
          } else if (start + name.length <= s.length && s.subSequence(start, start + name.length).toString() == name) {
            s.removeSpan(span)
            s.setSpan(span, start, start + name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
          } else {
            s.removeSpan(span)
            s.replace(start, end, "")
          }
        }
    }
  }
}
