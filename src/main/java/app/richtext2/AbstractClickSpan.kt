/*
 * Clickable span whose ordinary onClick does nothing, so subclasses answer clickability and handle
 * clicks from coordinates instead.
 */
package app.richtext2

import android.text.style.ClickableSpan
import android.view.View

abstract class AbstractClickSpan : ClickableSpan() {


    override fun onClick(widget: View) {

    }

    abstract fun isClickable(widget: View, x: Int, y: Int): Boolean

    abstract fun onClick2(widget: View, x: Int, y: Int): Boolean
}
