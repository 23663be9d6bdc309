/*
 * Turns a CodeBlockSpan into one IrCodeBlock node.
 */
package app.markup.renderer

import app.richtext2.CodeBlockSpan
import io.channel.desk.android.domain.model.ir.node.IrCodeBlock
import io.channel.desk.android.domain.model.ir.node.IrNode

object CodeBlockRenderer : AnyRenderer {

    override fun matches(input: Any): Boolean {
        return input is CodeBlockSpan
    }

    override fun render(
        text: String,
        start: Int,
        end: Int,
        input: Any,
        buildChildren: (start: Int, end: Int) -> List<IrNode>
    ): List<IrNode> {
        // Content comes from the span's own text, not from the text range, and buildChildren is
        // never called, so nested spans inside a code block produce no nodes.
        val codeBlock = input as CodeBlockSpan
        return listOf(
            IrCodeBlock(codeBlock.text)
        )
    }
}
