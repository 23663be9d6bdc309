/*
 * An inline node with inline children, such as bold, italic, url, email and bullet entries.
 */
package io.channel.desk.android.domain.model.ir.node

import io.channel.desk.android.domain.model.ir.visitor.IrVisitor

/**
 * Parent inline.
 */
interface IrParentInline : IrParent, IrInline {
    override fun <R> accept(visitor: IrVisitor<R>): R = visitor.visitParentInline(this)
}
