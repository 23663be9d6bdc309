/*
 * Extension properties that build a new MentionedIdsVisitor on every read, run it over the
 * receiver and return one of its sets, so each read walks the whole tree again.
 */
@file:JvmName("MentionedIdsVisitorKt")

package io.channel.desk.android.domain.model.ir.visitor

import io.channel.desk.android.domain.model.ir.node.IrNode

val IrNode.mentionedManagerIds: Set<String>
    get() {
        val visitor = MentionedIdsVisitor()
        accept(visitor)

        return visitor.mentionedManagerIds
    }

val IrNode.mentionedTeamIds: Set<String>
    get() {
        val visitor = MentionedIdsVisitor()
        accept(visitor)

        return visitor.mentionTeamIds
    }
