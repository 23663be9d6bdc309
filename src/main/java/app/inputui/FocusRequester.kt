/*
 * A Runnable that requests focus for the editor when it has none and reports true to
 * onFocusChanged only if the request succeeds.
 */
package app.inputui

import com.dordavel.channel.desk.android.component.custom.wysiwyg_editor.WysiwygEditText

internal class FocusRequester(
    private val editText: WysiwygEditText,
    private val onFocusChanged: (Boolean) -> Unit
) : Runnable {

    override fun run() {
        if (!editText.hasFocus()) {
                if (editText.requestFocus()) {
                onFocusChanged(true)
            }
        }
    }
}
