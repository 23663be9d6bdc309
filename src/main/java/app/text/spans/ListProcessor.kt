/*
 * Maintains dash bullet lists. Each list item has a two-character DashSpan over its "- " prefix
 * and a BulletMarginSpan over its line. process first drops margins that lack a matching dash,
 * then handles each change span in order. A dash-space insertion starts an item, a single line
 * feed continues or ends one, and a replacement removes broken dashes and joins touching margins.
 */
package app.text.spans

import android.text.Editable
import android.text.Spanned
import app.richtext2.BulletMarginSpan
import app.richtext2.DashSpan
import app.spans2.InsertionType
import app.spans2.TextChangeSpan
import app.util2.findLineEnd
import app.util2.findLineStart

class ListProcessor : TextProcessor<List<TextChangeSpan>> {
  /**
   * Orders spans by their current start in the editable; both arguments are cast to
   * BulletMarginSpan, so only those may be sorted with it.
   */
  class SpanStartComparator(
    private val editable: Editable,
  ) : Comparator<Any> {
    override fun compare(
      o1: Any,
      o2: Any,
    ): Int =
      compareValues(
        editable.getSpanStart(o1 as BulletMarginSpan),
        editable.getSpanStart(o2 as BulletMarginSpan),
      )
  }

  /**
   * Keeps a BulletMarginSpan only if some DashSpan starts exactly at the margin's start and ends
   * within it.
   */
  private fun removeOrphanBullets(
    s: Editable,
    from: Int,
    to: Int,
  ) {
    val bulletMarginSpans = s.getSpans(from, to, BulletMarginSpan::class.java)
    for (span in bulletMarginSpans) {
      val start = s.getSpanStart(span)
      val end = s.getSpanEnd(span)
      val dashSpans = s.getSpans(start, start, DashSpan::class.java)
      if (dashSpans.none { s.getSpanStart(it) == start && s.getSpanEnd(it) <= end }) {
        s.removeSpan(span)
      }
    }
  }

  private fun insertDashBullet(
    s: Editable,
    index: Int,
  ) {
    val lineStart = s.findLineStart(index)
    val lineEnd = s.findLineEnd(index)

    if (s.getSpans(lineStart, lineEnd, DashSpan::class.java).isNotEmpty()) {
      return
    }

    // A line that already begins with "- " keeps its text and only gains spans; for example "- a"
    // has length 3, '-' and then ' ', so nothing is inserted.
    val insertDash = !(lineEnd - lineStart > 1 && s[lineStart] == '-' && s[lineStart + 1] == ' ')

    if (insertDash) {
      s.insert(lineStart, "- ")
    }

    s.setSpan(DashSpan(), lineStart, lineStart + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    val end = if (insertDash) lineEnd + 2 else lineEnd
    s.setSpan(BulletMarginSpan(40, 20), lineStart, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
  }

  private fun normalizeListRange(
    s: Editable,
    span: TextChangeSpan.ReplacementSpan2,
  ) {
    val start = s.getSpanStart(span)
    val end = s.getSpanEnd(span)
    // Remove DashSpans whose length is not 2, together with their text
    for (dashSpan in s.getSpans(start, end, DashSpan::class.java)) {
      val dashStart = s.getSpanStart(dashSpan)
      val dashEnd = s.getSpanEnd(dashSpan)
      if (dashEnd - dashStart != 2) {
        s.removeSpan(dashSpan)
        s.delete(dashStart, dashEnd)
      }
    }

    val sortedSpans =
      s
        .getSpans(
          s.getSpanStart(span),
          s.getSpanEnd(span),
          BulletMarginSpan::class.java,
        ).sortedWith(SpanStartComparator(s))
    // Fix continuous Bullet Margins
    for (i in 1 until sortedSpans.size) {
      val prevEnd = s.getSpanEnd(sortedSpans[i - 1])
      val currStart = s.getSpanStart(sortedSpans[i])
      // Touching margins are merged into the later span object: 0..5 and 5..9 become one span over
      // 0..9, which the next iteration can merge again.
      if (prevEnd == currStart) {
        val sStart = s.getSpanStart(sortedSpans[i - 1])
        s.removeSpan(sortedSpans[i - 1])
        val sEnd = s.getSpanEnd(sortedSpans[i])
        s.removeSpan(sortedSpans[i])
        s.setSpan(sortedSpans[i], sStart, sEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
      }
    }

    // Runs after the dash deletions above, so margins whose dash was just removed are dropped too.
    removeOrphanBullets(s, s.getSpanStart(span), s.getSpanEnd(span))
  }

  private fun startListItem(
    s: Editable,
    span: TextChangeSpan.InsertionSpan,
  ) {
    val start = s.getSpanStart(span)
    val end = s.getSpanEnd(span)
    val existingBullets = s.getSpans(start, end, BulletMarginSpan::class.java)

    // Text already inside a bullet is not bulleted again.
    if (existingBullets.isNotEmpty()) return

    insertDashBullet(s, start)
  }

  private fun handleLineFeed(
    s: Editable,
    span: TextChangeSpan.InsertionSpan,
  ) {
    val start = s.getSpanStart(span)
    val end = s.getSpanEnd(span)

    val bullets = s.getSpans(start, start, BulletMarginSpan::class.java)
    // Only a single inserted character at a bulleted position is handled.
    if (bullets.isEmpty() || span.count != 1) return

    check(bullets.size == 1) {
      "Bullet span should exist at most one instance at some range of a text"
    }

    val bulletStart = s.getSpanStart(bullets[0])
    s.removeSpan(bullets[0])

    val contentEnd = s.findLineEnd(end)
    // Counts the item's characters on both sides of the inserted one. For example, bulletStart 0,
    // start 2, end 3 and a line end at 3 give 3 - 3 + 2 - 0 = 2, meaning only "- " is left.
    val contentSize = contentEnd - end + start - bulletStart

    // An item holding just its prefix ends the list: its dash and the new character are deleted.
    // Otherwise the old margin is cut at the break and a new item starts after it.
    if (contentSize - 2 == 0) {
      s.getSpans(bulletStart, bulletStart, DashSpan::class.java).forEach { s.removeSpan(it) }
      s.delete(bulletStart, end)
    } else {
      s.setSpan(bullets[0], bulletStart, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
      insertDashBullet(s, end)
    }
  }

  override fun process(
    s: Editable?,
    data: List<TextChangeSpan>,
  ) {
    if (s == null) return

    removeOrphanBullets(s, 0, s.length)

    data.forEach { span ->
      when (span) {
        is TextChangeSpan.InsertionSpan -> {
          when (span.type) {
            InsertionType.DashSpace -> startListItem(s, span)
            InsertionType.LineFeed -> handleLineFeed(s, span)
          }
        }
        is TextChangeSpan.ReplacementSpan2 -> {
          normalizeListRange(s, span)
        }
      }
    }
  }
}
