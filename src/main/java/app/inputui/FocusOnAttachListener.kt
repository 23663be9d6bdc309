/*
 * A one-shot listener: when the view attaches, it unregisters itself and then posts a
 * FocusRequester for the editor.
 */
package app.inputui

import android.view.View
import com.dordavel.channel.desk.android.component.custom.wysiwyg_editor.WysiwygEditText

class FocusOnAttachListener(
    private val attachedView: View,
    private val editText: WysiwygEditText,
    private val onFocusChanged: (Boolean) -> Unit

) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {

        // Because it removes itself first, later re-attachments do not request focus again.
        attachedView.removeOnAttachStateChangeListener(this)
        editText.post(FocusRequester(editText, onFocusChanged))
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
