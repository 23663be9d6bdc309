/*
 * Holds one tracked entry: a text range, its IR node and its range behavior.
 */
package app.ir.render2

import io.channel.desk.android.domain.model.ir.node.IrNode

data class TrackedEntry(
    val range: IntRange,
    val node: IrNode,
    val behavior: RangeBehavior,
)
