/*
 * Writes one line per node to an Appendable, indented with one tab per level of depth. Newlines
 * inside each node's string form are replaced with the two characters backslash and n. Parent
 * nodes recurse through a new visitor whose indent is one higher.
 */
package io.channel.desk.android.domain.model.ir.visitor

import io.channel.desk.android.domain.model.ir.node.IrNode
import io.channel.desk.android.domain.model.ir.node.IrParent

/**
 * DumpIrVisitor dumps ir.
 */
class DumpIrVisitor(private val out: Appendable, private val indent: Int = 0) : IrVisitor<Unit> {
    override fun visit(node: IrNode) {
        out.append("${"\t".repeat(indent)}${node.toString().replace("\n", "\\n")}\n")
        if (node is IrParent) {
            dumpChildren(node)
        }
    }

    private fun dumpChildren(node: IrParent) {
        val visitor = DumpIrVisitor(out, indent + 1)
        node.acceptChildren(visitor)
    }
}
