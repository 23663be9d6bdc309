/*
 * Turns user edits in the WysiwygEditText into onTextChange calls that carry the current
 * selection, and strips style spans once all the text has been deleted.
 */
package app.inputui

import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.TextWatcher
import android.text.style.StyleSpan
import app.util2.removeSpansArray
import com.dordavel.channel.desk.android.component.custom.wysiwyg_editor.WysiwygEditText

class TextChangeWatcher(
    private val editText: WysiwygEditText,
    private val onTextChange: (Spannable, Int, Int) -> Unit,
): TextWatcher {

    /**
     * Set in onTextChanged and consumed in afterTextChanged of the same edit. It is reset on every
     * exit, so it never carries over to the next edit.
     */
    private var wasCleared = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // True only when characters were removed and the text is now empty, for example after
        // selecting all and deleting.
        wasCleared = s is Spannable && (before > 0) && s.length == 0
    }

    override fun afterTextChanged(s: Editable?) {
        // Drop leftover style spans once the whole text has been deleted
        if (wasCleared && s != null) {
            // The cleanup runs even for programmatic updates, because it comes before that check.
            removeSpansArray(s, s.getSpans(0, s.length, StyleSpan::class.java))
        }

        if (editText.updatingProgrammatically) {
            wasCleared = false
            return
        }

        val start = Selection.getSelectionStart(s)
        val end = Selection.getSelectionEnd(s)

        onTextChange(s as Spannable, start, end)
        wasCleared = false
    }
}
