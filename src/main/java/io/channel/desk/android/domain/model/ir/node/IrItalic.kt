/*
 * Italic text around its inline children.
 */
package io.channel.desk.android.domain.model.ir.node

import io.channel.desk.android.domain.model.ir.visitor.IrVisitor

/**
 * Italic.
 */
class IrItalic(
    children: List<IrInline>,
) : IrParentInlineBase() {
    /**
     * Mutable because IrParentInlineBase.transformChildren reassigns it with each child's
     * transformed result; it starts as the constructor's children.
     */
    override var nodes: List<IrInline> = children

    override fun <R> accept(visitor: IrVisitor<R>): R = visitor.visitItalic(this)

    override fun toString() = "IrItalic"
}
