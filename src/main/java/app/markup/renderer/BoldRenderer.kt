/*
 * Turns a bold StyleSpan into an IrBold node. matches compares the style by equality, so a
 * BOLD_ITALIC span does not match here. render builds children for the span's range, passes them
 * through filterInline and stores them in the node.
 */
package app.markup.renderer

import android.graphics.Typeface
import android.text.style.StyleSpan
import io.channel.desk.android.domain.model.ir.node.IrBold
import io.channel.desk.android.domain.model.ir.node.IrNode
import io.channel.desk.android.domain.model.ir.node.filterInline

object BoldRenderer : AnyRenderer {
    // Matches element to render
    override fun matches(input: Any): Boolean =
        input is StyleSpan &&
        input.style == Typeface.BOLD

    // "Renders" this element into the IR node tree
    override fun render(
        text: String,
        start: Int,
        end: Int,
        input: Any,
        buildChildren: (start: Int, end: Int) -> List<IrNode>,
    ): List<IrNode> =
        listOf(
            IrBold(children = buildChildren(start, end).filterInline().toMutableList())
        )
}
