/*
 * An email link: the address and the inline nodes shown for it.
 */
package io.channel.desk.android.domain.model.ir.node

import io.channel.desk.android.domain.model.ir.visitor.IrVisitor

/**
 * Email.
 */
class IrEmail(
    override var nodes: List<IrInline>,
    val email: String,
) : IrParentInlineBase() {
    override fun <R> accept(visitor: IrVisitor<R>): R = visitor.visitEmail(this)

    override fun toString() = "IrEmail(email=$email)"
}
