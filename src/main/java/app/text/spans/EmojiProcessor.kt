/*
 * Tags emoji in changed ranges. It walks grapheme clusters with a character BreakIterator over a
 * snapshot of the text, and marks each cluster that EmojiRegistry recognises with an EmojiData
 * span.
 */
package app.text.spans

import android.text.Editable
import android.text.Spanned
import app.richtext2.EmojiData
import app.util2.EmojiRegistry
import java.text.BreakIterator

object EmojiProcessor : TextProcessor<List<IntRange>> {
  override fun process(
    s: Editable?,
    data: List<IntRange>,
  ) {
    if (s == null) return
    val breakIterator = BreakIterator.getCharacterInstance()
    breakIterator.setText(s.toString())

    data.forEach { range ->
      var pos = range.first
      while (true) {
        val next = breakIterator.following(pos)
        // A cluster is tagged only if it ends at or before range.last; range 3..5 accepts clusters
        // ending at 4 or 5.
        if (next == BreakIterator.DONE || range.last < next) break

        val candidate = s.subSequence(pos, next).toString()
        val emoji = EmojiRegistry.findEmojiBySymbol(candidate)
        emoji?.let {
          s.setSpan(
            EmojiData(it.name),
            pos,
            next,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
          )
        }
        pos = next
      }
    }
  }
}
