/*
 * Turns each edit into TextChangeSpans. A dash space at a line start and a line feed in the
 * inserted text become Insertions. Replacing DashSpan text with text that does not begin with it
 * becomes a DashRemoval. beforeTextChanged must run first so that previousText holds the replaced
 * text. After every change, this instance's single UuidSpan is moved over the inserted range, and
 * the next change uses it to choose where scanning starts.
 */
package app.spans2

import android.text.Editable
import android.text.NoCopySpan
import android.text.Spannable
import android.text.Spanned
import app.richtext2.DashSpan
import java.util.UUID

/**
 * A SpanWatcher that marks inserted dash spaces, inserted line feeds and dash removals as
 * TextChangeSpans. It generates a new UUID that is saved in a UuidSpan over the last edited
 * range, so that it can tell the UuidSpans it added itself from those added by other span
 * watchers.
 */
class UuidSpanWatcher : SpanWatcher<List<TextChangeSpan>> {

    private class UuidSpan(val uuid: String) : NoCopySpan
    private val uuid = UUID.randomUUID().toString()

    /**
     * Finds the index of [char] at or after [start], or -1 if there is none before [end].
     */
    private fun indexOfChar(text: CharSequence, char: Char, start: Int, end: Int): Int {
        // The check index + 1 > end keeps only indices below end, so the effective search range is
        // [start, end).
        val index = text.indexOf(char, start)
        return if (index == -1 || index + 1 > end) {
            -1
        } else {
            index
        }
    }

    /**
     * Keeps a copy of the text about to be replaced, if it overlaps a DashSpan.
     */
    private var previousText: String? = null

    /**
     * EXCLUSIVE_INCLUSIVE lets the mark grow over text typed right after it, but not over text
     * typed before it.
     */
    private fun markDashRemoval(s: Spannable, start: Int, end: Int) {
        s.setSpan(
            TextChangeSpan.Replacement(ReplacementType.DashRemoval),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
        )
    }

    /**
     * Watches for the insertion of a string of the form "- " as the first word on a line in the
     * middle of the editor or at the start of the editor.
     */
    private fun markDashSpaces(s: Spannable, start: Int, end: Int, count: Int) {
        var index = indexOfChar(s, ' ', start, end)
        while (index != -1) {
            // actual index of space in overall message text input
            if (index > 0 && s[index - 1] == '-' && (index == 1 || s[index - 2] == '\n')) {
                // if the dash is the first character or at the start of a line
                s.setSpan(
                    TextChangeSpan.Insertion(InsertionType.DashSpace, count),
                    index - 1,
                    index + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
            // Continues after the found space, so each space in the range is checked once.
            index = indexOfChar(s, ' ', index + 1, end)
        }
    }

    /**
     * Watches for and marks line feeds that are newly inserted.
     */
    private fun markLineFeeds(s: Spannable, start: Int, end: Int, count: Int) {
        var index = indexOfChar(s, '\n', start, end)
        while (index != -1) {
            s.setSpan(
                TextChangeSpan.Insertion(InsertionType.LineFeed, count),
                index,
                index + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            index = indexOfChar(s, '\n', index + 1, end)
        }
    }

    /**
     * Finds and removes all TextChangeSpans. This way when we call collect() we can be sure that
     * we will capture all of the new spans as a result of the text change.
     */
    override fun clearSpans(s: Editable?) {
        // Removes TextChangeSpans of any origin, not only those set by this watcher.
        if (s == null) {
            return
        }
        // Find all change markers and remove them.
        val spans = s.getSpans(0, s.length, TextChangeSpan::class.java) ?: return
        for (span in spans) {
            s.removeSpan(span)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Cleared first so that a value from an earlier change never reaches onTextChanged.
        previousText = null

        if (s !is Spannable) {
            return
        }
        // Only text about to be replaced over a DashSpan is kept; any other edit leaves
        // previousText null.
        if (s.getSpans(start, start + count, DashSpan::class.java).isEmpty()) {
            return
        }

        previousText = s.subSequence(start, start + count).toString()
    }

    override fun collect(s: Editable?): List<TextChangeSpan> {
        if (s == null) {
            return emptyList()
        }
        // Returns every TextChangeSpan in the text, including ones set outside this watcher.
        return s.getSpans(0, s.length, TextChangeSpan::class.java).toList()
    }

    /**
     * Captures changes caused by user, mostly looking for planned or interrupted creations of a
     * dash span.
     */
    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int, // length of the replaced text
        count: Int, // length of the inserted text
    ) {
        if (s !is Spannable) {
            return
        }

        // Examine user edits to see if they match our markers. A change inside our previous edit
        // is scanned from its start, any other change from the end of our previous edit.
        val ownSpans = s.getSpans(start, start + count, UuidSpan::class.java)
            .filter { it.uuid == uuid }
        if (ownSpans.isNotEmpty()) {
            val spanStart = s.getSpanStart(ownSpans[0])
            val spanEnd = s.getSpanEnd(ownSpans[0])
            // Example: with an own span at [4, 8), an edit at start 6 with count 2 scans [6, 8).
            // An edit starting at 4 fails spanStart + 1 <= start, so it is scanned from 8,
            // skipping text already scanned in the last edit.
            if (spanStart + 1 <= start && start < spanEnd) {
                markDashSpaces(s, start, start + count, count)
                markLineFeeds(s, start, start + count, count)
            } else {
                markDashSpaces(s, spanEnd, start + count, count)
                markLineFeeds(s, spanEnd, start + count, count)
            }
        } else {
            markDashSpaces(s, start, start + count, count)
            markLineFeeds(s, start, start + count, count)
        }

        if (previousText != null) {
            // Here [start, start + count) is the inserted text, since onTextChanged runs after the
            // change.
            val newText = s.subSequence(start, start + count).toString()
            // Example: "- " replaced by "-" is marked as a DashRemoval, while "- " replaced by "-
            // a" is not, since the new text starts with the old.
            if ((previousText != newText) && (!newText.startsWith(previousText!!))) {
                markDashRemoval(s, start, start + count)
            }
        }

        // Remove all previous UuidSpans that we created, keep other people's intact.
        val spans = s.getSpans(0, s.length, UuidSpan::class.java)
        for (span in spans) {
            if (span.uuid != uuid) {
                // Another watcher created this span, so keep it.
                continue
            }
            s.removeSpan(span)
        }

        // Mark the edited range with our UUID so the next change can tell where to start scanning
        s.setSpan(UuidSpan(uuid), start, start + count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
