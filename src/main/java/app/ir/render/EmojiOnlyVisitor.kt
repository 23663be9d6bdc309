/*
 * Answers true only for an emoji found in EmojiRegistry, or for a block whose nodes all pass
 * recursively; an empty block also yields true, and every other node kind is false.
 */
package app.ir.render

import app.util2.EmojiRegistry
import io.channel.desk.android.domain.model.ir.node.IrBlock
import io.channel.desk.android.domain.model.ir.node.IrEmoji
import io.channel.desk.android.domain.model.ir.node.IrNode
import io.channel.desk.android.domain.model.ir.visitor.IrVisitor

// 에모지만 있는지 체크하는 EmojiOnlyVisitor
internal object EmojiOnlyVisitor : IrVisitor<Boolean> {
    override fun visit(node: IrNode): Boolean = false

    override fun visitBlock(block: IrBlock): Boolean =
        block.nodes.all { it.accept(EmojiOnlyVisitor) }

    /**
     * Unknown emoji codes count as non-emoji.
     */
    override fun visitEmoji(emoji: IrEmoji): Boolean = EmojiRegistry.findEmoji(emoji.emoji) != null
}
