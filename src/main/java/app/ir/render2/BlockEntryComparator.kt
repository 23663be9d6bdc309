/*
 * Looks only at range starts, not ends or node kind, so entries with equal starts tie and keep
 * their input order under the stable sortedWith.
 */
package app.ir.render2

import io.channel.desk.android.domain.model.ir.node.IrNode

/** Orders block-level entries by the start of their range */
internal class BlockEntryComparator : Comparator<Pair<IntRange, IrNode>> {
    override fun compare(a: Pair<IntRange, IrNode>, b: Pair<IntRange, IrNode>): Int {
        return compareValues(a.first.first, b.first.first)
    }
}
