/*
 * Turns a bold-italic StyleSpan into IR by nesting italic inside bold. matches accepts only a
 * StyleSpan whose style equals BOLD_ITALIC, so plain BOLD or ITALIC spans go to the other style
 * renderers. render builds the span's range once and wraps the result as an IrBold that holds a
 * single IrItalic.
 */
package app.markup.renderer

import android.graphics.Typeface
import android.text.style.StyleSpan
import io.channel.desk.android.domain.model.ir.node.IrBold
import io.channel.desk.android.domain.model.ir.node.IrInline
import io.channel.desk.android.domain.model.ir.node.IrItalic
import io.channel.desk.android.domain.model.ir.node.IrNode
import io.channel.desk.android.domain.model.ir.node.filterInline

object BoldItalicRenderer : AnyRenderer {
    override fun matches(input: Any): Boolean =
        input is StyleSpan &&
        input.style == Typeface.BOLD_ITALIC

    override fun render(
        text: String,
        start: Int,
        end: Int,
        input: Any,
        buildChildren: (start: Int, end: Int) -> List<IrNode>,
    ): List<IrNode> =
        listOf(
            IrBold(children = mutableListOf<IrInline>(
                IrItalic(children = buildChildren(start, end).filterInline().toMutableList())))
        )
}
