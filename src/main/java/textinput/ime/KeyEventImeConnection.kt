/*
 * Adds key events, which are dispatched through the input method manager as if the IME sent them
 * to the view.
 */
package textinput.ime

import android.view.KeyEvent
import android.view.View

/**
 * [sendKeyEvent] 를 지원하는 IME 연결.
 */
internal open class KeyEventImeConnection(
    view: View
): ViewImeConnection(view) {
    override fun sendKeyEvent(event: KeyEvent) {
        getInputMethodManager().dispatchKeyEventFromInputMethod(getView(), event)
    }
}
