/*
 * Combines neighbouring IrUrl nodes that share the same url into the first of them, both in blocks
 * and in parent inline nodes. Each visit transforms its children first and then runs
 * transformNodes over its own list, so merging proceeds bottom-up. transformNodes returns null
 * when nothing merged, which lets callers keep the existing list. Nodes are changed in place,
 * because the surviving IrUrl's own child list grows.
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
 * [IrUrl] 들이 같은 url 을 가지고 있을 때 하나의 [IrUrl] 로 합쳐주는 transformer 입니다.
 */
internal object MergeUrlTransformer : IrTransformer {
    override fun visit(node: IrNode): IrNode {
        return node
    }

    override fun visitBlock(node: IrBlock): IrNode {
        node.transformChildren(this)

        transformNodes(node.nodes)?.let { node.nodes = it }
        return node
    }

    override fun visitParent(node: IrParent): IrNode {
        node.transformChildren(this)
        // Only the children are merged here; the node itself then goes through the IrTransformer
        // default.
        return super.visitParent(node)
    }

    override fun visitParentInline(node: IrParentInline): IrNode {
        node.transformChildren(this)

        // Only an IrParentInlineBase has its own child list merged here. Other parent inlines get
        // just their children transformed.
        when (node) {
            is IrParentInlineBase -> {
                transformNodes(node.nodes)?.let { node.nodes = it }
                return node
            }
            else -> return super.visitParentInline(node)
        }
    }

    private fun <T : IrNode> transformNodes(children: List<T>): MutableList<T>? {
        var newChildren: MutableList<T>? = null
        // current is the last IrUrl that can absorb the next one. A non-url child resets it, so
        // only directly adjacent urls merge.
        var current: IrUrl? = null
        children.forEachIndexed { index, child ->
            when (child) {
                is IrUrl -> {
                    if (child.url == current?.url) {
                        // The copy is made on the first merge and seeded with everything before
                        // this index; later children are appended one by one. For example,
                        // [Url(x)[a], Url(x)[b], Text, Url(x)[c]] becomes [Url(x)[a, b], Text,
                        // Url(x)[c]].
                        if (newChildren == null) {
                            newChildren = ArrayList(children.size)
                            newChildren!!.addAll(children.subList(0, index))
                        }
                        // The later url's children are appended to the earlier url's list, and the
                        // later node is left out of newChildren. The appended nodes are not
                        // scanned again at this level.
                        current!!.nodes += child.nodes
                    } else {
                        newChildren?.add(child)
                        current = child
                    }
                }
                else -> {
                    newChildren?.add(child)
                    current = null
                }
            }
        }
        return newChildren
    }

    /**
     * These overrides only call the IrTransformer implementations, so whether these node types
     * reach visitParentInline depends on those defaults.
     */
    override fun visitBold(bold: IrBold): IrNode {
        return super.visitBold(bold)
    }

    override fun visitBulletEntry(entry: IrBulletEntry): IrNode {
        return super.visitBulletEntry(entry)
    }

    override fun visitBullets(bullets: IrBullets): IrNode {
        return super.visitBullets(bullets)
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

    override fun visitItalic(italic: IrItalic): IrNode {
        return super.visitItalic(italic)
    }

    override fun visitManagerMention(mention: IrManagerMention): IrNode {
        return super.visitManagerMention(mention)
    }

    override fun visitMention(mention: IrMention): IrNode {
        return super.visitMention(mention)
    }

    override fun visitTeamMention(mention: IrTeamMention): IrNode {
        return super.visitTeamMention(mention)
    }

    override fun visitText(text: IrText): IrNode {
        return super.visitText(text)
    }

    override fun visitUrl(url: IrUrl): IrNode {
        return super.visitUrl(url)
    }
}
