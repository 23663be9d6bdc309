/*
 * Tags each non-empty insertion with a GenerationSpan carrying this watcher's id. collect returns
 * the ranges of those spans, and clearSpans drops them so the next round starts fresh.
 */
package app.spans2

import android.text.Editable
import android.text.NoCopySpan
import android.text.Spannable
import android.text.Spanned
import app.util2.removeSpans

/**
 * Simply marks newly inserted text so that its ranges can be collected.
 */
class GenerationSpanWatcher : SpanWatcher<List<IntRange>> {
    private class GenerationSpan(val generationId: Int) : NoCopySpan

    /**
     * Identity hash of this watcher, compared in clearSpans and collect so that spans of other
     * instances are ignored.
     */
    private val generationId = hashCode()

    override fun clearSpans(s: Editable?) {
        if (s == null) {
            return
        }
        val spans = s.getSpans(0, s.length,  GenerationSpan::class.java)
            .filter { it.generationId == generationId }
        s.removeSpans(spans)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun collect(s: Editable?): List<IntRange> {
        if (s == null) {
            return emptyList()
        }

        val spans = s.getSpans(0, s.length, GenerationSpan::class.java)
        return spans
            .filter { it.generationId == generationId }
            .map { span ->
                IntRange(s.getSpanStart(span), s.getSpanEnd(span))
            }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Pure deletions (count 0) set nothing. EXCLUSIVE_INCLUSIVE lets a span grow as typing
        // continues at its end. For example, after "ab" is inserted at 3 and then "c" at 5, the
        // first span grows to [3, 6) and the new insertion gets its own span at [5, 6).
        if (s is Spannable && count > 0) {
            s.setSpan(
                GenerationSpan(generationId),
                start,
                start + count,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
            )
        }
    }
}
