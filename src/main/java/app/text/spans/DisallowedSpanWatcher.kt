/*
 * Strips every span of the given classes from the whole text after each edit; only
 * afterTextChanged does any work. defaultDisallowedSpans lists the rich-text classes, including
 * bold, italic, links, code blocks, tags and bullets, for callers that want text kept free of
 * them.
 */
package app.text.spans

import android.text.Editable
import android.text.TextWatcher
import app.richtext2.BoldStyleSpan
import app.richtext2.BulletMarginSpan
import app.richtext2.CodeBlockClickSpan
import app.richtext2.CodeBlockSpan
import app.richtext2.DashSpan
import app.richtext2.ItalicStyleSpan
import app.richtext2.LinkSpan
import app.richtext2.TypedTagSpan

class DisallowedSpanWatcher(
  private val disallowedSpans: List<Class<out Any>>,
) : TextWatcher {
  companion object {
    val defaultDisallowedSpans: List<Class<out Any>> =
      listOf(
        BoldStyleSpan::class.java,
        ItalicStyleSpan::class.java,
        LinkSpan::class.java,
        CodeBlockSpan::class.java,
        CodeBlockClickSpan::class.java,
        TypedTagSpan::class.java,
        BulletMarginSpan::class.java,
        DashSpan::class.java,
      )
  }

  override fun beforeTextChanged(
    s: CharSequence?,
    start: Int,
    count: Int,
    after: Int,
  ) {
  }

  override fun onTextChanged(
    s: CharSequence?,
    start: Int,
    before: Int,
    count: Int,
  ) {
  }

  override fun afterTextChanged(s: Editable?) {
    if (s == null) return
    // The whole text is scanned, not only the edited part.
    s.removeDisallowedSpans(disallowedSpans)
  }
}
