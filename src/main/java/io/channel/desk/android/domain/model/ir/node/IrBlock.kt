/*
 * A run of nodes, the root of a message and the result of one text block.
 */
package io.channel.desk.android.domain.model.ir.node

import io.channel.desk.android.domain.model.ir.visitor.IrVisitor
import io.channel.desk.android.domain.model.ir.visitor.transformer.IrTransformer

/**
 * Block.
 */
class IrBlock(
    var nodes: List<IrNode>,
) : IrParent {
    override fun <R> accept(visitor: IrVisitor<R>): R = visitor.visitBlock(this)

    override fun <R> acceptChildren(visitor: IrVisitor<R>) {
        nodes.forEach { it.accept(visitor) }
    }

    override fun transformChildren(transformer: IrTransformer) {
        nodes = nodes.map { it.transform(transformer) }
    }

    override fun toString() = "IrBlock"
}
