/*
 * Tags whole words touched by each edit with MentionGenerationSpans that carry this watcher's id,
 * so collect can later return their ranges. onTextChanged widens the changed range back to the
 * start of its first word. It then marks word after word, up to one character past the change.
 * clearSpans removes only this watcher's spans, so a fresh round can begin.
 */
package app.spans2

import android.text.Editable
import android.text.NoCopySpan
import android.text.Spannable
import android.text.Spanned
import app.richtext2.TypedTagSpan
import app.util2.removeSpans

/**
 * Marks the words around each text change with MentionGenerationSpans so that their ranges can
 * be collected. Words are separated by whitespace and, if separateByMentionSpan is set, also by
 * the bounds of TypedTagSpans.
 */
class MentionSpanWatcher(private val separateByMentionSpan: Boolean) : SpanWatcher<List<IntRange>> {
    class MentionGenerationSpan(val generationId: Int) : NoCopySpan {
    }

    /**
     * Identity hash of this watcher, stored in every span it sets so that clearSpans and collect
     * skip spans from other instances.
     */
    private val generationId = hashCode()

    /**
     * Gets the start and end positions of all TypedTagSpans within the provided text, or none
     * when words are not separated by them.
     */
    private fun collectBoundaries(s: Spannable): Set<Int> {
        if (separateByMentionSpan) {
            val spans = s.getSpans(0, s.length, TypedTagSpan::class.java)
            val boundaries = HashSet<Int>(spans.size * 2)
            for (span in spans) {
                boundaries.addAll(listOf(s.getSpanStart(span), s.getSpanEnd(span)))
            }
            return boundaries
        } else {
            return emptySet()
        }
    }

    override fun clearSpans(s: Editable?) {
        if (s == null) {
            return
        }
        val spans = s.getSpans(0, s.length,  MentionGenerationSpan::class.java)
            .filter { it.generationId == generationId }
        s.removeSpans(spans)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun collect(s: Editable?): List<IntRange> {
        if (s == null) {
            return emptyList()
        }

        val spans = s.getSpans(0, s.length, MentionGenerationSpan::class.java) ?: return emptyList()
        return spans
            .filter { it.generationId == generationId }
            .map { span ->
                IntRange(s.getSpanStart(span), s.getSpanEnd(span))
            }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s !is Spannable) {
            return
        }

        // An empty text has no word to mark, and s.lastIndex would be -1 for the coercions below.
        if (s.isEmpty()) {
            return
        }

        val boundaries = collectBoundaries(s)

        // Words are marked up to one character past the changed text
        val end = minOf(start + count + 1, s.length)
        // Walk back to the start of the word that the change touches
        var windowStart = (start - 1).coerceIn(0, s.lastIndex)
        while (windowStart > 0) {
            val preceding = s[windowStart - 1]
            val current = s[windowStart]
            // Stops at a word start, meaning a non-whitespace character at a span boundary or
            // right after whitespace; failing that, the walk ends at index 0.
            if (!current.isWhitespace() && ((windowStart in boundaries) || (preceding.isWhitespace() && !current.isWhitespace()))) {
                break
            }
            windowStart--
        }

        // Example: in "hi bob" with 'b' typed at index 5 (start 5, count 1), end is 6. The walk
        // back stops at 3, windowEnd grows to 5, and one span covers [3, 6), the word "bob".
        while (windowStart < end) {
            var windowEnd =  windowStart.coerceIn(0, s.lastIndex)
            while (windowEnd < s.lastIndex) {
                if (s[windowEnd + 1].isWhitespace() || (windowEnd + 1) in boundaries) {
                    break
                }
                windowEnd++
            }

            // INCLUSIVE_INCLUSIVE lets the span grow when text is typed at either edge of the
            // word.
            s.setSpan(MentionGenerationSpan(generationId), windowStart, windowEnd + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

            // Find the last character before the next word
            windowStart = windowEnd.coerceIn(0, s.lastIndex)
            while (windowStart < s.lastIndex) {
                val current = s[windowStart]
                val next = s[windowStart + 1]
                // Breaks when the next character begins a word; if none does, windowStart stops at
                // lastIndex and the increment below ends the outer loop.
                if (!next.isWhitespace() && (((windowStart + 1) in boundaries) || (current.isWhitespace() && !next.isWhitespace()))) {
                    break
                }
                windowStart++
            }
            windowStart++ // Move to the start of the next word
        }
    }
}
