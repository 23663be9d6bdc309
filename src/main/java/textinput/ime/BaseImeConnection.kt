/*
 * Forwards selection changes, input restarts and cursor anchor info for one view to the system
 * InputMethodManager, and always passes that view as the target. The manager is looked up from the
 * view's context on first use and then cached, so every override goes through
 * getInputMethodManager rather than the field. Subclasses add key event dispatch and stylus
 * handwriting on top of this.
 */
package textinput.ime

import android.content.Context
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.view.SoftwareKeyboardControllerCompat

/**
 * IME 연결의 기본 클래스
 *
 * [InputMethodManager] 를 이용해 IME 관련 동작을 처리한다.
 */
internal abstract class BaseImeConnection(
    private val view: View
) : SnippetState {
    private var inputMethodManager: InputMethodManager? = null

    private val sessionHelper = SoftwareKeyboardControllerCompat(view)

    private fun obtainInputMethodManager(): InputMethodManager {
        return view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    override fun updateSelection2(
        selectionStart: Int,
        selectionEnd: Int,
        compositionStart: Int,
        compositionEnd: Int
    ) {
        return getInputMethodManager().updateSelection(
            view,
            selectionStart,
            selectionEnd,
            compositionStart,
            compositionEnd
        )
    }
    override fun restartInput2() {
        return getInputMethodManager().restartInput(view)
    }
    /**
     * Does nothing here; only StylusImeConnection overrides it to start handwriting.
     */
    override fun startStylusHandwriting2() {
    }

    protected fun getView(): View {
        return view
    }

    protected fun getInputMethodManager(): InputMethodManager {
        return inputMethodManager ?: obtainInputMethodManager().also {
            inputMethodManager = it
        }
    }

    override fun updateCursorAnchorInfo(info: CursorAnchorInfo) {
        getInputMethodManager().updateCursorAnchorInfo(view, info)
    }
}
