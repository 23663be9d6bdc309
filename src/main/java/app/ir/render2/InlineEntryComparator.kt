/*
 * Compares range starts only, ignoring ends and node type; equal starts tie, so sortedWith keeps
 * such entries in their input order.
 */
package app.ir.render2

import io.channel.desk.android.domain.model.ir.node.IrNode

/** Orders inline entries (mentions, emojis) by the start of their range */
internal class InlineEntryComparator : Comparator<Pair<IntRange, IrNode>> {
    override fun compare(a: Pair<IntRange, IrNode>, b: Pair<IntRange, IrNode>): Int {
        return compareValues(a.first.first, b.first.first)
    }
}
