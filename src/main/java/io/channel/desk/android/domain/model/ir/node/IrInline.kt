/*
 * Marks nodes that sit inside a line of text: text, emoji, mentions and the inline parents.
 */
package io.channel.desk.android.domain.model.ir.node

import io.channel.desk.android.domain.model.ir.visitor.IrVisitor

/**
 * Inline.
 */
interface IrInline : IrNode {
    override fun <R> accept(visitor: IrVisitor<R>): R = visitor.visitInline(this)
}
