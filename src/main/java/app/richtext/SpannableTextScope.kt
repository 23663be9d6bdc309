/*
 * Builds Spanned text but holds back spans whose ends would stretch as more text is appended.
 * Those spans are recorded and only applied by toSpanned, onto a copy; all other spans go straight
 * onto the builder. Call toSpanned only after the last append.
 */
package app.richtext

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned

class SpannableTextScope(private val builder: SpannableStringBuilder) : AnnotatedScope {

    private val spans = mutableListOf<IntermediateSpan>()

    fun toSpanned(): Spanned {
        // Deferred spans go onto a fixed copy, where an inclusive end can no longer grow.
        val spanned = SpannableString(builder)
        spans.forEach { span ->
            spanned.setSpan(span.what, span.start, span.end, span.flags)
        }
        return spanned
    }

    override fun setSpan(what: Any, start: Int, end: Int, flags: Int) {
        when {
            // For example, a span over 0..3 with SPAN_EXCLUSIVE_INCLUSIVE is deferred, while
            // SPAN_EXCLUSIVE_EXCLUSIVE is set on the builder at once.
            shouldDeferSpan(end - start, flags) -> {
                spans += IntermediateSpan(
                    start = start,
                    end = end,
                    what = what,
                    flags = flags
                )
            }
            else -> {
                builder.setSpan(what, start, end, flags)
            }
        }
    }

    /**
     * Deferred cases are flags with an inclusive end, plus zero-length INCLUSIVE_EXCLUSIVE spans,
     * which would otherwise take in text appended at their position.
     */
    private fun shouldDeferSpan(length: Int, flags: Int): Boolean {
        return (flags == Spanned.SPAN_INCLUSIVE_INCLUSIVE) ||
            (flags == Spanned.SPAN_EXCLUSIVE_INCLUSIVE) ||
            (length == 0 && flags == Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    override val length: Int
        get() = builder.length

    override fun peek(index: Int): Char {
        return builder[index]
    }

    override fun append(value: CharSequence) {
        // Strip our spans off from the value before committing it to the StringBuilder,
        // we'll commit them later.
        val text = when (value) {
            is Spanned -> {
                // Only spans touching the end of value are looked up, since text appended later
                // would meet those.
                val spans = value.getSpans(value.length, value.length, Any::class.java)
                spans.fold(value as CharSequence) { acc, span ->
                    val flags = value.getSpanFlags(span)
                    if (shouldDeferSpan(
                            length = value.length,
                            flags = flags
                        )
                    ) {
                        // Take a note of the span position,
                        // we will apply it later when we'll have the entire string ready.
                        val spanStart = value.getSpanStart(span)
                        val offset = builder.length
                        this.spans += IntermediateSpan(
                            start = offset + spanStart,
                            end = offset + value.getSpanEnd(span),
                            what = span,
                            flags = flags
                        )

                        // Remove the span from the appended text now.
                        if (acc is Spannable) {
                            acc.removeSpan(span)
                            acc
                        } else {
                            // A Spanned that is not Spannable is copied into a SpannableString so
                            // the span can be removed before appending.
                            SpannableString(acc).also { it.removeSpan(span) }
                        }
                    } else {
                        acc
                    }
                }
            }
            else -> value
        }
        builder.append(text)
    }

    /**
     * Position and flags of a deferred span, applied unchanged in toSpanned.
     */
    private data class IntermediateSpan(
        val start: Int,
        val end: Int,
        val what: Any,
        val flags: Int
    )
}
