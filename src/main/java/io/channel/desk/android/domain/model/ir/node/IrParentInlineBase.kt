/*
 * Holds the inline children of an inline parent. Transforming the children replaces each with the
 * node its transform returns.
 */
package io.channel.desk.android.domain.model.ir.node

import io.channel.desk.android.domain.model.ir.visitor.IrVisitor
import io.channel.desk.android.domain.model.ir.visitor.transformer.IrTransformer

/**
 * Base of the inline parents.
 */
abstract class IrParentInlineBase : IrParentInline {
    abstract var nodes: List<IrInline>

    override fun <R> acceptChildren(visitor: IrVisitor<R>) {
        nodes.forEach { it.accept(visitor) }
    }

    override fun transformChildren(transformer: IrTransformer) {
        nodes = nodes.map { it.transform(transformer) as IrInline }
    }
}
