/*
 * Moves line breaks at the edges of bold or italic text out of the styled node, so they follow it
 * as plain text before and after. visitBlock runs a fresh instance over each child. visitBold and
 * visitItalic turn on hasTextStyle for that instance, and visitText trims the breaks and counts
 * them. visitBlock then reads the counts back and wraps the child with that many breaks.
 */
package io.channel.desk.android.domain.model.ir.visitor.transformer

import io.channel.desk.android.domain.model.ir.node.IrBlock
import io.channel.desk.android.domain.model.ir.node.IrBold
import io.channel.desk.android.domain.model.ir.node.IrItalic
import io.channel.desk.android.domain.model.ir.node.IrNode
import io.channel.desk.android.domain.model.ir.node.IrText

data class LastStyledNewLineTransformer(
    var hasTextStyle: Boolean,
    var frontCount: Int,
    var rearCount: Int
) : IrTransformer {
    override fun visit(node: IrNode): IrNode = node

    override fun visitBlock(node: IrBlock): IrNode {
        val newChildren: MutableList<IrNode> = mutableListOf()
        for (child in node.nodes) {
            // A new instance per child keeps style flags and counts from leaking between siblings.
            // The result of transform is dropped, and the original child reference is what gets
            // added.
            val visitor: LastStyledNewLineTransformer = LastStyledNewLineTransformer(false, frontCount, rearCount)
            child.transform(visitor)

            if (visitor.frontCount > 0 || visitor.rearCount > 0) {
                newChildren.add(IrText("\n".repeat(visitor.frontCount)))
                newChildren.add(child)
                // A zero count still adds an empty IrText on that side.
                newChildren.add(IrText("\n".repeat(visitor.rearCount)))
            } else {
                newChildren.add(child)
            }
        }

        return IrBlock(newChildren)
    }

    override fun visitBold(node: IrBold): IrNode {
        hasTextStyle = true
        node.transformChildren(this)
        return node
    }

    override fun visitItalic(node: IrItalic): IrNode {
        hasTextStyle = true
        node.transformChildren(this)
        return node
    }

    // Strips line breaks from the edges of styled text and counts them so visitBlock can put them outside the node.
    override fun visitText(node: IrText): IrNode {
        if (hasTextStyle && (node.text.firstOrNull() == '\n' || node.text.lastOrNull() == '\n')) {
            if (node.text == "\n") {
                rearCount++
                return IrText("")
            }

            val rear = node.text.trimEnd('\n')
            val front = rear.trimStart('\n')
            val rearTrimmed = node.text.count() - rear.count()
            val frontTrimmed = rear.count() - front.count()
            frontCount += frontTrimmed
            rearCount += rearTrimmed
            // Starting from zero counts, "\nhi\n\n" gives frontCount 1 and rearCount 2, and
            // substring(1, 3) returns "hi".
            return IrText(node.text.substring(startIndex = frontTrimmed, endIndex = node.text.count() - rearTrimmed))
        }
        return node
    }
}
