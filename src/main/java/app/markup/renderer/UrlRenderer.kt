/*
 * Turns a LinkSpan into an IrUrl node.
 */
package app.markup.renderer

import app.richtext2.LinkSpan
import io.channel.desk.android.domain.model.ir.node.IrNode
import io.channel.desk.android.domain.model.ir.node.IrUrl
import io.channel.desk.android.domain.model.ir.node.filterInline

object UrlRenderer : AnyRenderer {
    override fun matches(input: Any): Boolean =
        input is LinkSpan

    override fun render(
        text: String,
        start: Int,
        end: Int,
        input: Any,
        buildChildren: (start: Int, end: Int) -> List<IrNode>,
    ): List<IrNode> {
        // The visible content is built from the span's range, while the link destination comes
        // from the span's url, so the two can differ.
        val link = input as LinkSpan

        return listOf(
            IrUrl(
                nodes = buildChildren(start, end).filterInline().toMutableList(),
                url = link.url
            )
        )
    }
}
