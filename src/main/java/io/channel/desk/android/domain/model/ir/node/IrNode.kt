/*
 * The root of the message text tree. Every node hands itself to a visitor's method for its kind,
 * and a transformer is a visitor whose result is the node that takes this one's place.
 */
package io.channel.desk.android.domain.model.ir.node

import io.channel.desk.android.domain.model.ir.visitor.IrVisitor
import io.channel.desk.android.domain.model.ir.visitor.transformer.IrTransformer

/**
 * IrNode.
 */
interface IrNode {
    fun <R> accept(visitor: IrVisitor<R>): R

    fun transform(transformer: IrTransformer): IrNode = accept(transformer)
}
