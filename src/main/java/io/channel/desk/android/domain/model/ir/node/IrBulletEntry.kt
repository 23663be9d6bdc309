/*
 * One bullet of a bullet list, holding its inline nodes.
 */
package io.channel.desk.android.domain.model.ir.node

import io.channel.desk.android.domain.model.ir.visitor.IrVisitor

/**
 * BulletEntry.
 */
class IrBulletEntry(
    children: List<IrInline>,
) : IrParentInlineBase() {
    override var nodes: List<IrInline> = children

    override fun <R> accept(visitor: IrVisitor<R>): R = visitor.visitBulletEntry(this)

    override fun toString() = "IrBulletEntry"
}
