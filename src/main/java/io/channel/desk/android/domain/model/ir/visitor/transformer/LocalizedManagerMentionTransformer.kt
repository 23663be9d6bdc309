/*
 * Rewrites manager mentions to show a localized name, looked up by the mention's value in the
 * given map. Block, parent and parent-inline nodes recurse into their children, and every other
 * kind is returned as it is.
 */
package io.channel.desk.android.domain.model.ir.visitor.transformer

import io.channel.desk.android.domain.model.ir.node.IrBlock
import io.channel.desk.android.domain.model.ir.node.IrManagerMention
import io.channel.desk.android.domain.model.ir.node.IrNode
import io.channel.desk.android.domain.model.ir.node.IrParent
import io.channel.desk.android.domain.model.ir.node.IrParentInline

class LocalizedManagerMentionTransformer(
    private val managerIdAndNames: Map<String, String>,
) : IrTransformer {
    override fun visit(node: IrNode): IrNode = node

    override fun visitBlock(node: IrBlock): IrNode {
        node.transformChildren(this)
        return node
    }

    override fun visitManagerMention(node: IrManagerMention): IrNode {
        val name = managerIdAndNames[node.value] ?: return node
        // The id is kept as the value, so a map of "42" to "Support" yields the text "@Support"
        // with value "42". Ids missing from the map leave the node unchanged.
        return IrManagerMention("@$name", node.value)
    }

    override fun visitParent(node: IrParent): IrNode {
        node.transformChildren(this)
        return super.visitParent(node)
    }

    override fun visitParentInline(node: IrParentInline): IrNode {
        node.transformChildren(this)
        return super.visitParentInline(node)
    }
}
