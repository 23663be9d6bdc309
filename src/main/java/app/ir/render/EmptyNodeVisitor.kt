/*
 * Decides whether an IR node has no content. Only blocks and bullet lists can be empty, and each
 * is empty when every child is, checked recursively through the isEmpty extension, which
 * dispatches back into this visitor. Every other node kind answers false, whatever it holds.
 */
package app.ir.render

import io.channel.desk.android.domain.model.ir.node.IrBlock
import io.channel.desk.android.domain.model.ir.node.IrBold
import io.channel.desk.android.domain.model.ir.node.IrBulletEntry
import io.channel.desk.android.domain.model.ir.node.IrBullets
import io.channel.desk.android.domain.model.ir.node.IrCodeBlock
import io.channel.desk.android.domain.model.ir.node.IrEmail
import io.channel.desk.android.domain.model.ir.node.IrEmoji
import io.channel.desk.android.domain.model.ir.node.IrItalic
import io.channel.desk.android.domain.model.ir.node.IrManagerMention
import io.channel.desk.android.domain.model.ir.node.IrMention
import io.channel.desk.android.domain.model.ir.node.IrNode
import io.channel.desk.android.domain.model.ir.node.IrParent
import io.channel.desk.android.domain.model.ir.node.IrTeamMention
import io.channel.desk.android.domain.model.ir.node.IrText
import io.channel.desk.android.domain.model.ir.node.IrUrl
import io.channel.desk.android.domain.model.ir.visitor.IrVisitor

internal object EmptyNodeVisitor : IrVisitor<Boolean> {
    override fun visit(node: IrNode): Boolean = false  // 단말 노드는 기본적으로 empty 아님

    /**
     * A block with no nodes is empty, and so is a block holding only empty blocks; a single text
     * node, even one with empty text, makes it non-empty.
     */
    override fun visitBlock(block: IrBlock): Boolean =
        block.nodes.all { it.isEmpty }  // 재귀적

    override fun visitBold(bold: IrBold): Boolean = false
    override fun visitBulletEntry(entry: IrBulletEntry): Boolean = false

    /**
     * Because visitBulletEntry always answers false, a bullet list is empty only when it has no
     * entries at all.
     */
    override fun visitBullets(bullets: IrBullets): Boolean =
        bullets.entries.all { it.isEmpty }

    override fun visitCodeBlock(block: IrCodeBlock): Boolean = false
    override fun visitEmail(email: IrEmail): Boolean = false
    override fun visitEmoji(emoji: IrEmoji): Boolean = false
    override fun visitItalic(italic: IrItalic): Boolean = false
    override fun visitManagerMention(mention: IrManagerMention): Boolean = false
    override fun visitMention(mention: IrMention): Boolean = false
    override fun visitParent(parent: IrParent): Boolean = false  // 일반 Parent는 empty 아님
    override fun visitTeamMention(mention: IrTeamMention): Boolean = false
    override fun visitText(text: IrText): Boolean = false
    override fun visitUrl(url: IrUrl): Boolean = false
}
