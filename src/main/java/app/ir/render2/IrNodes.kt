/*
 * Helpers for the editor's IR nodes: emptyCopy makes a fresh, childless node of the same
 * formatting kind so that a split or continued span is tracked separately, and toMentionType maps
 * a mention to an assignee type.
 */
package app.ir.render2

import app.richtext3.AssigneeType
import io.channel.desk.android.domain.model.ir.node.IrBold
import io.channel.desk.android.domain.model.ir.node.IrBulletEntry
import io.channel.desk.android.domain.model.ir.node.IrItalic
import io.channel.desk.android.domain.model.ir.node.IrManagerMention
import io.channel.desk.android.domain.model.ir.node.IrMention
import io.channel.desk.android.domain.model.ir.node.IrNode
import io.channel.desk.android.domain.model.ir.node.IrTeamMention

/**
 * Only bold, italic and bullet entries have empty copies. Any other node yields null, and callers
 * then skip it.
 */
fun IrNode.emptyCopy(): IrNode? = when (this) {
    is IrBold -> IrBold(mutableListOf())
    is IrItalic -> IrItalic(mutableListOf())
    is IrBulletEntry -> IrBulletEntry(mutableListOf())
    else -> null
}

/**
 * Any mention that is neither a manager nor a team mention maps to MANAGER.
 */
fun IrMention.toMentionType(): AssigneeType = when (this) {
    is IrManagerMention -> AssigneeType.MANAGER
    is IrTeamMention -> AssigneeType.TEAM
    else -> AssigneeType.MANAGER
}
