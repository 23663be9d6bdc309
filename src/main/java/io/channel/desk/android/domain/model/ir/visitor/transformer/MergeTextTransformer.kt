/*
 * Joins runs of adjacent IrText children into one IrText inside blocks and inside bold, italic and
 * url nodes. The work goes bottom-up, because each visit transforms the children before it rescans
 * its own list. Both loops use the same buffering pattern: text accumulates until a non-text node
 * or the end of the list flushes it.
 */
package io.channel.desk.android.domain.model.ir.visitor.transformer

import io.channel.desk.android.domain.model.ir.node.IrBlock
import io.channel.desk.android.domain.model.ir.node.IrBold
import io.channel.desk.android.domain.model.ir.node.IrInline
import io.channel.desk.android.domain.model.ir.node.IrItalic
import io.channel.desk.android.domain.model.ir.node.IrNode
import io.channel.desk.android.domain.model.ir.node.IrParentInlineBase
import io.channel.desk.android.domain.model.ir.node.IrText
import io.channel.desk.android.domain.model.ir.node.IrUrl

/**
 * [IrText] 들을 하나의 [IrText] 로 합쳐 주는 transformer 입니다.
 */
internal object MergeTextTransformer : IrTransformer {
    override fun visit(node: IrNode): IrNode {
        return node
    }

    override fun visitBlock(node: IrBlock): IrNode {
        node.transformChildren(this)

        val newNodes: MutableList<IrNode> = ArrayList()
        // A non-text node flushes the buffer first, which keeps the order, so [Text "a", Text "b",
        // Bold, Text "c"] becomes [Text "ab", Bold, Text "c"].
        var buffer = ""
        node.nodes.forEach {
            when (it) {
                is IrText -> buffer += it.text
                else -> {
                    // Only a non-empty buffer is emitted, so empty IrText nodes vanish, and a run
                    // made only of empty texts leaves nothing behind.
                    if (buffer.isNotEmpty()) {
                        newNodes.add(IrText(buffer))
                        buffer = ""
                    }
                    newNodes.add(it)
                }
            }
        }
        if (buffer.isNotEmpty()) newNodes.add(IrText(buffer))
        node.nodes = newNodes
        return node
    }

    override fun visitBold(node: IrBold): IrNode {
        return mergeText(node)
    }

    override fun visitItalic(node: IrItalic): IrNode {
        return mergeText(node)
    }

    override fun visitUrl(node: IrUrl): IrNode {
        return mergeText(node)
    }

    private fun mergeText(node: IrParentInlineBase): IrParentInlineBase {
        val newInline = ArrayList<IrInline>()
        // Children are merged first, so text nested in an inner bold or italic is already joined
        // before this level is rescanned.
        node.transformChildren(this)

        var buffer = ""
        node.nodes.forEach {
            when (it) {
                is IrText -> buffer += it.text
                else -> {
                    if (buffer.isNotEmpty()) {
                        newInline.add(IrText(buffer))
                        buffer = ""
                    }
                    newInline.add(it)
                }
            }
        }
        if (buffer.isNotEmpty()) newInline.add(IrText(buffer))
        node.nodes = newInline
        return node
    }
}
