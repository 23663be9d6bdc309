/*
 * Holds a url string and child inline nodes, dispatching to visitUrl; its string form shows only
 * the url.
 */
package io.channel.desk.android.domain.model.ir.node

import io.channel.desk.android.domain.model.ir.visitor.IrVisitor

/**
 * Url.
 */
class IrUrl(
    override var nodes: List<IrInline>,
    val url: String,
) : IrParentInlineBase() {
    override fun <R> accept(visitor: IrVisitor<R>): R = visitor.visitUrl(this)

    override fun toString() = "IrUrl(url=$url)"
}
