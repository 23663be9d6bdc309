/*
 * Walks an IR tree and gathers the distinct ids of mentioned managers and teams into two sets.
 * Parent and inline-parent nodes pass the visitor on to their children, and the two mention
 * handlers record non-null values. The public sets are the same objects as the private mutable
 * ones, so read them after the traversal finishes.
 */
package io.channel.desk.android.domain.model.ir.visitor

import io.channel.desk.android.domain.model.ir.node.IrManagerMention
import io.channel.desk.android.domain.model.ir.node.IrNode
import io.channel.desk.android.domain.model.ir.node.IrParent
import io.channel.desk.android.domain.model.ir.node.IrParentInline
import io.channel.desk.android.domain.model.ir.node.IrTeamMention

class MentionedIdsVisitor : IrVisitor<Unit> {
    private val _mentionedManagerIds: MutableSet<String> = mutableSetOf()

    val mentionedManagerIds: Set<String> = _mentionedManagerIds

    override fun visit(node: IrNode) {
    }

    override fun visitManagerMention(node: IrManagerMention) {
        // The values "all" and "alf" map to null and are skipped. For example, "m1" is kept but
        // "all" is not, and repeated ids collapse in the set.
        node.value?.let { value ->
            when (value) {
                "all" -> null
                "alf" -> null
                else -> value
            }
        }?.also {
            _mentionedManagerIds.add(it)
        }
    }

    override fun visitParent(node: IrParent) {
        node.acceptChildren(this)
    }

    override fun visitParentInline(node: IrParentInline) {
        node.acceptChildren(this)
    }

    private val _mentionedTeamId: MutableSet<String> = mutableSetOf()

    val mentionTeamIds: Set<String> = _mentionedTeamId

    override fun visitTeamMention(node: IrTeamMention) {
        node.value?.let {
            _mentionedTeamId.add(it)
        }
    }
}
