/*
 * Turns an italic StyleSpan into an IrItalic node whose children are built from the span's range.
 * Only a style exactly equal to ITALIC matches, so BOLD_ITALIC spans are left to
 * BoldItalicRenderer.
 */
package app.markup.renderer

import android.graphics.Typeface
import android.text.style.StyleSpan
import io.channel.desk.android.domain.model.ir.node.IrItalic
import io.channel.desk.android.domain.model.ir.node.IrNode
import io.channel.desk.android.domain.model.ir.node.filterInline

object ItalicRenderer : AnyRenderer {
    // Matches element to render
    override fun matches(input: Any): Boolean =
        input is StyleSpan &&
            input.style == Typeface.ITALIC

    // "Renders" this element into the IR node tree
    override fun render(
        text: String,
        start: Int,
        end: Int,
        input: Any,
        buildChildren: (start: Int, end: Int) -> List<IrNode>,
    ): List<IrNode> =
        listOf(
            IrItalic(children = buildChildren(start, end).filterInline().toMutableList())
        )
}
