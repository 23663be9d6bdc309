/*
 * Turns a BulletMarginSpan into a bullet list node. Each span yields its own IrBullets holding
 * exactly one IrBulletEntry, whose children are built from the text after the prefix.
 */
package app.markup.renderer

import app.richtext2.BulletMarginSpan
import io.channel.desk.android.domain.model.ir.node.IrBulletEntry
import io.channel.desk.android.domain.model.ir.node.IrBullets
import io.channel.desk.android.domain.model.ir.node.IrNode
import io.channel.desk.android.domain.model.ir.node.filterInline

object BulletListRenderer : AnyRenderer {
    override fun matches(input: Any): Boolean =
        input is BulletMarginSpan

    override fun render(
        text: String,
        start: Int,
        end: Int,
        input: Any,
        buildChildren: (start: Int, end: Int) -> List<IrNode>,
    ): List<IrNode> {
        // The span starts with a two-character bullet prefix that is skipped;
        // spans shorter than that produce nothing.
        if (end - start < 2) return emptyList()

        // For a span from 10 to 17, the entry's children are built from 12 to 17; a span of
        // exactly two characters builds children over an empty range.
        return listOf(
            IrBullets(
                entries = mutableListOf(
                    IrBulletEntry(
                        children = buildChildren(start + 2, end).filterInline().toMutableList()
                    ),
                )
            )
        )

    }
}
