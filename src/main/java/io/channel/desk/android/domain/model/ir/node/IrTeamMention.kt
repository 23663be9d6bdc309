/*
 * A mention of a team.
 */
package io.channel.desk.android.domain.model.ir.node

import io.channel.desk.android.domain.model.ir.visitor.IrVisitor

/**
 * Team mention.
 */
class IrTeamMention(
    name: String,
    value: String?,
) : IrMention(name, value) {
    override fun <R> accept(visitor: IrVisitor<R>): R = visitor.visitTeamMention(this)
}
