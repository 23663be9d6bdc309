/*
 * Adds stylus handwriting to key event support, started through the input method manager on the
 * wrapped view.
 */
package textinput.ime

import android.view.View

/**
 * 필기 입력을 지원하는 [KeyEventImeConnection]
 */
internal class StylusImeConnection(
    view: View
): KeyEventImeConnection(view) {
    override fun startStylusHandwriting2() {
        getInputMethodManager().startStylusHandwriting(getView())
    }
}
