/*
 * Replaces a two-character sequence with a single arrow, unless a LinkSpan covers it. The sequence
 * is the character before a changed range plus that range's first character. Each range is checked
 * on its own against the current text.
 */
package app.text.spans

import android.text.Editable
import app.richtext2.LinkSpan

object ArrowProcessor : TextProcessor<List<IntRange>> {
  // Turns a freshly typed "->", "<-" or "←>" into a single arrow character
  override fun process(
    s: Editable?,
    data: List<IntRange>,
  ) {
    if (s == null) return

    data.forEach { range ->
      if (range.last - range.first != 1) return@forEach
      val start = range.first
      if (start <= 0) return@forEach

      val prev = s[start - 1]
      val curr = s[start]
      val replacement =
        when {
          prev == '-' && curr == '>' -> "→"
          prev == '<' && curr == '-' -> "←"
          prev == '←' && curr == '>' -> "↔"
          else -> null
        }

      if (replacement != null) {
        s.replaceUnlessMarked(start - 1, start + 1, replacement)
      }
    }
  }

  private fun Editable.replaceUnlessMarked(
    start: Int,
    end: Int,
    text: CharSequence,
  ) {
    // A sequence overlapping a LinkSpan is left untouched.
    if (getSpans(start, end, Any::class.java).any { it is LinkSpan }) return
    replace(start, end, text)
  }
}
