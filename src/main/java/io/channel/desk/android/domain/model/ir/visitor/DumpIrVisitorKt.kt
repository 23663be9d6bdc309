/*
 * Renders a node tree into a string with DumpIrVisitor, starting at indent zero, with one line per
 * node.
 */
@file:JvmName("DumpIrVisitorKt")

package io.channel.desk.android.domain.model.ir.visitor

import io.channel.desk.android.domain.model.ir.node.IrNode

/**
 * dump receives [IrNode] and returns a dump string.
 */
fun IrNode.dump(): String {
    val out = StringBuilder()
    accept(DumpIrVisitor(out))
    return out.toString()
}
