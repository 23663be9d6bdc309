/*
 * Joins bullet lists in a block that are separated only by a single line-break text into the first
 * list of the run.
 */
package io.channel.desk.android.domain.model.ir.visitor.transformer

import io.channel.desk.android.domain.model.ir.node.IrBlock
import io.channel.desk.android.domain.model.ir.node.IrBullets
import io.channel.desk.android.domain.model.ir.node.IrNode
import io.channel.desk.android.domain.model.ir.node.IrText

object MergeBulletsTransformer : IrTransformer {
    override fun visit(node: IrNode): IrNode = node

    /*
     * replace
     * ```
     * IrBullets
     * IrText:\n
     * IrBullets
     * ````
     * to `IrBullets`
     */
    override fun visitBlock(node: IrBlock): IrNode {
        fun IrNode.isBullets() = this is IrBullets

        fun IrNode.isDoubleLineBreak() = this is IrText && text == "\n"

        var transformedNodeList: MutableList<IrNode>? = null
        // Slides a three-node window over the block, so blocks with fewer than three nodes are
        // left alone. The output list is built only on the first match, by copying everything
        // before node3, and later nodes are appended as the window passes them.
        for (index in 2 until node.nodes.count()) {
            val node1 = node.nodes[index - 2]
            val node2 = node.nodes[index - 1]
            val node3 = node.nodes[index]
            if (node3.isBullets() && node1.isBullets() && node2.isDoubleLineBreak()) {
                if (transformedNodeList == null) {
                    transformedNodeList = node.nodes.subList(0, index).toMutableList()
                }
                // Drops the line break and appends node3's entries into the preceding bullets,
                // which mutates that IrBullets. For Bullets, \n, Bullets, \n, Bullets the list
                // ends as one IrBullets holding the entries of all three lists.
                transformedNodeList.removeAt(transformedNodeList.lastIndex)
                (transformedNodeList.last() as IrBullets).entries += (node3 as IrBullets).entries
            } else {
                transformedNodeList?.add(node.nodes[index])
            }
        }
        transformedNodeList?.let { node.nodes = it }
        return node
    }
}
