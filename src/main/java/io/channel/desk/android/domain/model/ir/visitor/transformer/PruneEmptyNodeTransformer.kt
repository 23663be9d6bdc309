/*
 * Removes nodes that end up with nothing renderable, working bottom-up. Each instance collects the
 * nodes it accepts in nonEmptyNodes. Every container visit creates a fresh instance and transforms
 * its children with it. It then replaces its own children with that instance's collection and
 * registers itself in the outer collector only if something survived. Removal comes from the
 * parent adopting the child collector's list, not from the value a visit returns.
 */
package io.channel.desk.android.domain.model.ir.visitor.transformer

import io.channel.desk.android.domain.model.ir.node.IrBlock
import io.channel.desk.android.domain.model.ir.node.IrBold
import io.channel.desk.android.domain.model.ir.node.IrBulletEntry
import io.channel.desk.android.domain.model.ir.node.IrBullets
import io.channel.desk.android.domain.model.ir.node.IrCodeBlock
import io.channel.desk.android.domain.model.ir.node.IrEmail
import io.channel.desk.android.domain.model.ir.node.IrEmoji
import io.channel.desk.android.domain.model.ir.node.IrInline
import io.channel.desk.android.domain.model.ir.node.filterInline
import io.channel.desk.android.domain.model.ir.node.IrItalic
import io.channel.desk.android.domain.model.ir.node.IrManagerMention
import io.channel.desk.android.domain.model.ir.node.IrMention
import io.channel.desk.android.domain.model.ir.node.IrNode
import io.channel.desk.android.domain.model.ir.node.IrParent
import io.channel.desk.android.domain.model.ir.node.IrParentInline
import io.channel.desk.android.domain.model.ir.node.IrParentInlineBase
import io.channel.desk.android.domain.model.ir.node.IrTeamMention
import io.channel.desk.android.domain.model.ir.node.IrText
import io.channel.desk.android.domain.model.ir.node.IrUrl

/**
 * **렌더 가능한 노드가 없는** 빈 노드들을 제거해 주는 transformer 입니다.
 */
internal class PruneEmptyNodeTransformer : IrTransformer {
    /**
     * This result list is per instance, and an instance serves one container level, which is why
     * each container visit creates a new one instead of reusing this one.
     */
    private val nonEmptyNodes: MutableList<IrNode> = ArrayList()

    override fun visit(node: IrNode): IrNode {
        // Any node that reaches this fallback counts as renderable and is kept unchanged.
        nonEmptyNodes.add(node)
        return node
    }

    override fun visitBlock(node: IrBlock): IrNode {
        val transformer = PruneEmptyNodeTransformer()
        node.transformChildren(transformer)
        node.nodes = transformer.nonEmptyNodes
        // For example, Block[Bold[Italic[]]] loses the Italic, then the Bold, and the block itself
        // is registered in no outer collector.
        if (node.nodes.isNotEmpty()) nonEmptyNodes.add(node)
        return node
    }

    override fun visitBold(node: IrBold): IrNode {
        return removeEmpty(node)
    }

    override fun visitBulletEntry(node: IrBulletEntry): IrNode {
        return removeEmpty(node)
    }

    override fun visitBullets(node: IrBullets): IrNode {
        val transformer = PruneEmptyNodeTransformer()
        node.transformChildren(transformer)
        val newNodes = transformer.nonEmptyNodes
        // Survivors become entries again: a bare inline is wrapped in a new IrBulletEntry, and
        // anything that is neither an entry nor an inline is dropped.
        node.entries = newNodes.mapNotNull {
            when (it) {
                is IrBulletEntry -> it
                is IrInline -> IrBulletEntry(mutableListOf(it))
                else -> null
            }
        }
        // The emptiness check counts the survivors before that mapping.
        if (newNodes.isNotEmpty()) nonEmptyNodes.add(node)
        return node
    }

    override fun visitCodeBlock(block: IrCodeBlock): IrNode {
        return super.visitCodeBlock(block)
    }

    override fun visitEmail(email: IrEmail): IrNode {
        return super.visitEmail(email)
    }

    override fun visitEmoji(emoji: IrEmoji): IrNode {
        return super.visitEmoji(emoji)
    }

    override fun visitInline(inline: IrInline): IrNode {
        return super.visitInline(inline)
    }

    override fun visitItalic(node: IrItalic): IrNode {
        return removeEmpty(node)
    }

    override fun visitManagerMention(mention: IrManagerMention): IrNode {
        return super.visitManagerMention(mention)
    }

    override fun visitMention(mention: IrMention): IrNode {
        return super.visitMention(mention)
    }

    override fun visitParent(parent: IrParent): IrNode {
        return super.visitParent(parent)
    }

    override fun visitParentInline(inline: IrParentInline): IrNode {
        return super.visitParentInline(inline)
    }

    override fun visitTeamMention(mention: IrTeamMention): IrNode {
        return super.visitTeamMention(mention)
    }

    override fun visitText(text: IrText): IrNode {
        return super.visitText(text)
    }

    override fun visitUrl(node: IrUrl): IrNode {
        return removeEmpty(node)
    }

    private fun removeEmpty(node: IrParentInlineBase): IrParentInlineBase {
        val transformer = PruneEmptyNodeTransformer()
        node.transformChildren(transformer)
        // Survivors are narrowed with filterInline before being stored back as this node's inline
        // children.
        node.nodes = transformer.nonEmptyNodes.filterInline().toMutableList()
        if (node.nodes.isNotEmpty()) nonEmptyNodes.add(node)
        return node
    }
}
