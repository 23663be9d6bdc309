/*
 * A node with children. acceptChildren hands the visitor to each child in order; transformChildren
 * puts each child's transformed result in its place.
 */
package io.channel.desk.android.domain.model.ir.node

import io.channel.desk.android.domain.model.ir.visitor.IrVisitor
import io.channel.desk.android.domain.model.ir.visitor.transformer.IrTransformer

/**
 * Parent.
 */
interface IrParent : IrNode {
    override fun <R> accept(visitor: IrVisitor<R>): R = visitor.visitParent(this)

    fun <R> acceptChildren(visitor: IrVisitor<R>)

    fun transformChildren(transformer: IrTransformer)
}
