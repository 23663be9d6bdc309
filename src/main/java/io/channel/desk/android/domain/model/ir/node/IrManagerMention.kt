/*
 * A mention of a manager; the values "all" and "alf" stand for everyone and for the assistant.
 */
package io.channel.desk.android.domain.model.ir.node

import io.channel.desk.android.domain.model.ir.visitor.IrVisitor

/**
 * Manager mention.
 */
class IrManagerMention(
    name: String,
    value: String?,
) : IrMention(name, value) {
    override fun <R> accept(visitor: IrVisitor<R>): R = visitor.visitManagerMention(this)
}
