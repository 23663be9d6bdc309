/*
 * Contract for turning one matched span over a start–end range of text into IR nodes, with nested
 * content built by buildChildren over a subrange.
 */
package app.markup.renderer

import io.channel.desk.android.domain.model.ir.node.IrNode

sealed interface Renderer<in I> {
    fun matches(input: @UnsafeVariance I): Boolean
    fun render(
        text: String,
        start: Int,
        end: Int,
        input: @UnsafeVariance I,
        buildChildren: (start: Int, end: Int) -> List<IrNode>,
    ): List<IrNode>
}
