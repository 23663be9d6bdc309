/*
 * A mention: the name shown and the id of who is mentioned, which may be missing.
 */
package io.channel.desk.android.domain.model.ir.node

import io.channel.desk.android.domain.model.ir.visitor.IrVisitor

/**
 * Mention.
 */
abstract class IrMention(
    val name: String,
    val value: String?,
) : IrInline {
    override fun <R> accept(visitor: IrVisitor<R>): R = visitor.visitMention(this)

    override fun toString() = "${javaClass.simpleName}(name=$name, value=$value)"
}
