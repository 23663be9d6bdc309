/*
 * Click span for a code block that forwards both the hit check and the click, with the view and
 * coordinates, to the two handlers given at construction.
 */
package app.richtext2

import android.view.View

/**
 * 处理代码块中可点击控件的span
 */
class CodeBlockClickSpan(
    private val codeBlockId: String,
    private val onClickHandler: (View, Int, Int) -> Boolean, // 处理点击事件
    private val isClickableHandler: (View, Int, Int) -> Boolean) : AbstractClickSpan() {

    override fun isClickable(widget: View, x: Int, y: Int): Boolean {
        return isClickableHandler.invoke(widget, x, y)
    }

    override fun onClick2(widget: View, x: Int, y: Int): Boolean {
        return onClickHandler.invoke(widget, x, y)
    }
}
