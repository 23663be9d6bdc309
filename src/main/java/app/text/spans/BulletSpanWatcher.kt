/*
 * Splits CopyableSpans at line boundaries whenever a DashSpan or CopyableSpan is added. On a
 * bullet line, each piece starts two characters after the line start. The applying flag keeps its
 * own span edits from re-entering the callbacks. StyleSpans added without exclusive-inclusive
 * flags are queued and given those flags at the next selection-end change. Collapsed CopyableSpans
 * are dropped unless they are inclusive on both ends.
 */
package app.text.spans

import android.text.Selection
import android.text.SpanWatcher
import android.text.Spannable
import android.text.Spanned
import android.text.style.StyleSpan
import app.richtext2.CopyableSpan
import app.richtext2.DashSpan
import app.util2.findLineEnd
import app.util2.splitLines

/**
 * Watches for span changes in a Spannable and splits CopyableSpans at paragraph
 * boundaries, keeping them off the bullet marker of bulleted paragraphs.
 */
object BulletSpanWatcher : SpanWatcher {
  // Prevent recursion when we reconcile spans
  private var applying = false
  /**
   * Set when a StyleSpan needs its flags changed; cleared at the next SELECTION_END change.
   */
  private var pendingStyleFix = false
  /**
   * Held on a singleton, so this queue is shared by every Spannable the watcher is attached to.
   */
  private var pendingStyleSpans = mutableListOf<CopyableSpan>()

  /**
   * Re-applies the CopyableSpans on a newly bulleted line paragraph by paragraph.
   */
  private fun updateBulletRange(
    text: Spannable,
    bulletStart: Int,
  ) {
    val bulletEnd = text.findLineEnd(bulletStart)
    // Every line of the whole text is visited, but only lines overlapping the span's saved range
    // receive a clone.
    val lines = text.toString().splitLines()
    val copySpans = text.getSpans(bulletStart, bulletEnd, CopyableSpan::class.java)
    copySpans.forEach { copySpan ->
      val spanElement = SpanElement(text, copySpan)
      text.removeSpan(copySpan)
      for ((lineStart, lineEnd) in lines) {
        val spanIntersect = spanElement.start < lineEnd && spanElement.end > lineStart
        val isBullet = lineStart == bulletStart
        if (!spanIntersect) continue
        applyParagraphSpan(text, spanElement, lineStart, lineEnd, isBullet)
      }
    }
  }

  private fun restoreBulletParagraphs(
    text: Spannable,
    copyableSpan: CopyableSpan,
  ) {
    val spanElement = SpanElement(text, copyableSpan)
    val spanStart = spanElement.start
    val spanEnd = spanElement.end

    val bulletStarts =
      text
        .getSpans(spanStart, spanEnd, DashSpan::class.java)
        .mapTo(mutableSetOf()) { text.getSpanStart(it) }

    // Spans that touch no bullet are left as they are.
    if (bulletStarts.isEmpty()) return

    text.removeSpan(copyableSpan)

    for ((paragraphStart, paragraphEnd) in text.toString().splitLines(spanStart, spanEnd)) {
      val isBullet = paragraphStart in bulletStarts
      applyParagraphSpan(text, spanElement, paragraphStart, paragraphEnd, isBullet)
    }
  }

  private fun applyParagraphSpan(
    text: Spannable,
    spanElement: SpanElement,
    paragraphStart: Int,
    paragraphEnd: Int,
    hasBullet: Boolean,
  ) {
    var start = spanElement.start.coerceAtLeast(paragraphStart)
    if (hasBullet) {
      // Skips the dash prefix; paragraph 10..20 with span 8..15 yields 12..15.
      val sp = paragraphStart + 2
      if (start < sp) start = sp
    }
    val end = spanElement.end.coerceAtMost(paragraphEnd)

    val span = spanElement.span.cloneSpan()
    val flags =
      if (hasBullet && spanElement.span is StyleSpan && start == end) {
        pendingStyleFix = true
        pendingStyleSpans.add(span)
        Spanned.SPAN_INCLUSIVE_INCLUSIVE
      } else {
        spanElement.flags
      }

    text.setSpan(span, start, end, flags)
  }

  override fun onSpanAdded(
    text: Spannable?,
    what: Any?,
    start: Int,
    end: Int,
  ) {
    if (applying || text == null) return

    if (what is DashSpan) {
      // applying is set around each reconcile so that the spans it removes and re-adds do not
      // trigger this watcher again.
      applying = true
      updateBulletRange(text, start)
      applying = false
    }

    if (what is CopyableSpan) {
      applying = true
      restoreBulletParagraphs(text, what)
      applying = false

      val flags = text.getSpanFlags(what)
      // Tests both bits of SPAN_EXCLUSIVE_INCLUSIVE; StyleSpans lacking either are queued.
      if (what is StyleSpan && (flags and Spanned.SPAN_EXCLUSIVE_INCLUSIVE) != Spanned.SPAN_EXCLUSIVE_INCLUSIVE) {
        pendingStyleFix = true
        pendingStyleSpans.add(what)
      }
    }
  }

  override fun onSpanChanged(
    text: Spannable?,
    what: Any?,
    ostart: Int,
    oend: Int,
    nstart: Int,
    nend: Int,
  ) {
    if (applying || text == null) return

    if (what == Selection.SELECTION_END && pendingStyleFix) {
      // Queued spans that are still attached (start and end not -1) get exclusive-inclusive flags,
      // then the queue is emptied.
      for (span in pendingStyleSpans) {
        val s = text.getSpanStart(span)
        val e = text.getSpanEnd(span)
        if (s >= 0 && e >= 0) {
          text.setSpan(span, s, e, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
      }
      pendingStyleFix = false
      pendingStyleSpans.clear()
    }

    // Remove collapsed CopyableSpans unless they are inclusive on both ends
    if (what is CopyableSpan) {
      applying = true
      val flags = text.getSpanFlags(what)
      if (nstart == nend &&
        nstart >= 0 &&
        (flags and Spanned.SPAN_INCLUSIVE_INCLUSIVE) != Spanned.SPAN_INCLUSIVE_INCLUSIVE
      ) {
        text.removeSpan(what)
      }
      applying = false
    }
  }

  override fun onSpanRemoved(
    text: Spannable?,
    what: Any?,
    start: Int,
    end: Int,
  ) {
    // no-op
  }
}
