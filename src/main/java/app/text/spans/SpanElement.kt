/*
 * Records a CopyableSpan's start, end and flags when built, so they remain readable after removal.
 */
package app.text.spans

import android.text.Spannable
import app.richtext2.CopyableSpan

internal class SpanElement(
  text: Spannable,
  val span: CopyableSpan,
) {
  val start = text.getSpanStart(span)
  val end = text.getSpanEnd(span)
  val flags = text.getSpanFlags(span)
}
