/*
 * Renders a range of a Spanned as HTML. The range is cut at every edge of its bold, italic, link
 * and typed-tag spans. Each piece between neighbouring cuts becomes one of two things: a
 * data-attributed span element for a typed tag that covers it, or escaped text wrapped in the
 * formats that cover it entirely.
 */
package html

import android.text.Spanned
import android.text.TextUtils
import android.text.style.CharacterStyle
import app.richtext2.BoldStyleSpan
import app.richtext2.ItalicStyleSpan
import app.richtext2.LinkSpan
import app.richtext2.TypedTagSpan

object SpannedHtml2 {
  val skipTags: Set<String> = setOf("head","style","script","meta")
  val headingTags: Set<String> = setOf("h1","h2","h3","h4","h5","h6")

  fun toHtml(spanned: Spanned, start: Int, end: Int): String = spanned.toHtmlRange(start, end)

  private fun Spanned.toHtmlRange(start: Int, end: Int): String {
    if (start >= end) return ""
    val sb = StringBuilder()

    // Starts with the range edges. Span edges are clamped into the range, and the set drops
    // duplicates.
    val boundaries = mutableSetOf(start, end)
    listOf(BoldStyleSpan::class.java, ItalicStyleSpan::class.java, LinkSpan::class.java,TypedTagSpan::class.java)
      .forEach { cls ->
        getSpans(start, end, cls).forEach { span ->
          span as CharacterStyle
          boundaries.add(getSpanStart(span).coerceAtLeast(start))
          boundaries.add(getSpanEnd(span).coerceAtMost(end))
        }
      }

    val cuts = boundaries.sorted()
    var i = 0
    while (i < cuts.size - 1) {
      val a = cuts[i]
      val b = cuts[i + 1]
      if (a >= b) { i++; continue }

      // A typed tag must cover the whole piece. Its output then runs from this cut to the tag's
      // end, clipped to the range.
      val tt = getSpans(a, b, TypedTagSpan::class.java)
        .firstOrNull { getSpanStart(it) <= a && getSpanEnd(it) >= b }
      if (tt != null) {
        val tStart = a
        val tEnd = getSpanEnd(tt).coerceAtMost(end)
        val typeStr = when (tt.type) {
          TypedTagSpan.MemberRole.Manager -> "manager"
          TypedTagSpan.MemberRole.Team -> "team"
        }
        val inner = TextUtils.htmlEncode(subSequence(tStart, tEnd).toString())
        val value = TextUtils.htmlEncode(tt.value ?: "")

        sb.append("<span data-context-type=\"$typeStr\" data-context-value=\"$value\">")
          .append(inner)
          .append("</span>")

        // 跳过同一 TypedTagSpan 覆盖的小段
        var j = i + 1
        // Moves i to the cut equal to tEnd. With cuts 0,3,5,9 and a tag over 3 to 9, i jumps from
        // 1 to 3 and the loop ends.
        while (j < cuts.size && cuts[j] <= tEnd) j++
        i = j - 1
        continue
      }

      val boldAll   = getSpans(a, b, BoldStyleSpan::class.java).any   { getSpanStart(it) <= a && getSpanEnd(it) >= b }
      val italicAll = getSpans(a, b, ItalicStyleSpan::class.java).any { getSpanStart(it) <= a && getSpanEnd(it) >= b }
      val link      = getSpans(a, b, LinkSpan::class.java).firstOrNull { getSpanStart(it) <= a && getSpanEnd(it) >= b }

      // The link wraps innermost and bold outermost, giving <strong><em><a
      // href=...>text</a></em></strong>.
      var text = TextUtils.htmlEncode(subSequence(a, b).toString()).replace("\n", "<br>")
      if (link != null) text = "<a href=\"${TextUtils.htmlEncode(link.url)}\">$text</a>"
      if (italicAll) text = "<em>$text</em>"
      if (boldAll) text = "<strong>$text</strong>"

      sb.append(text)
      i++
    }

    return sb.toString()
  }
}
