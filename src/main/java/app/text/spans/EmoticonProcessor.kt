/*
 * Turns emoticons in changed ranges into links. Each match of the EmoticonTable pattern that
 * DeepLinkUtils maps to a URL gets a LinkSpan, which replaces any LinkSpan overlapping it.
 */
package app.text.spans

import android.text.Editable
import android.text.Spanned
import app.di2.EmoticonTable
import app.richtext2.LinkSpan
import app.util2.DeepLinkUtils

object EmoticonProcessor : TextProcessor<List<IntRange>> {
  override fun process(
    s: Editable?,
    data: List<IntRange>,
  ) {
    if (s == null) return

    data.forEach { range ->
      val subText = s.toString().substring(range.first, range.last)

      Regex(EmoticonTable.instance.emoticonPattern())
        .findAll(subText)
        .forEach { result ->
          val url = DeepLinkUtils.toUrl(result.value)
          url?.let {
            // Match offsets are relative to the substring, so range.first shifts them back.
            // result.range.last is inclusive, hence the +1 for the exclusive span end.
            val start = range.first + result.range.first
            val end = range.first + result.range.last + 1
            s
              .getSpans(start, end, LinkSpan::class.java)
              .forEach {
                s.removeSpan(it)
              }
            s.setSpan(
              LinkSpan(it),
              start,
              end,
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
          }
        }
    }
  }
}
