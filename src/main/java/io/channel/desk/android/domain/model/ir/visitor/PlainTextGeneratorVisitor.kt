/*
 * Renders an IR tree as plain text through a PlainTextScope. Blocks and code blocks become
 * paragraphs, and bullet entries become bullets marked with bulletChar. Bold, italic and URL nodes
 * drop their formatting but keep their children's text. Mentions write their name, emails their
 * address, and emoji are looked up in EmojiMap. Everything is appended in tree order.
 */
package io.channel.desk.android.domain.model.ir.visitor

import io.channel.desk.android.domain.model.EmojiMap
import io.channel.desk.android.domain.model.ir.dsl.PlainTextScope
import io.channel.desk.android.domain.model.ir.dsl.bullet
import io.channel.desk.android.domain.model.ir.dsl.paragraph
import io.channel.desk.android.domain.model.ir.node.IrBlock
import io.channel.desk.android.domain.model.ir.node.IrBold
import io.channel.desk.android.domain.model.ir.node.IrBulletEntry
import io.channel.desk.android.domain.model.ir.node.IrBullets
import io.channel.desk.android.domain.model.ir.node.IrCodeBlock
import io.channel.desk.android.domain.model.ir.node.IrEmail
import io.channel.desk.android.domain.model.ir.node.IrEmoji
import io.channel.desk.android.domain.model.ir.node.IrItalic
import io.channel.desk.android.domain.model.ir.node.IrMention
import io.channel.desk.android.domain.model.ir.node.IrNode
import io.channel.desk.android.domain.model.ir.node.IrText
import io.channel.desk.android.domain.model.ir.node.IrUrl

class PlainTextGeneratorVisitor(
    private val scope: PlainTextScope,
    private val bulletChar: Char,
) : IrVisitor<Unit> {
    override fun visit(node: IrNode) {
    }

    override fun visitBlock(node: IrBlock) {
        paragraph(scope) {
            // The lambda has its own receiver, so the qualified this is needed to pass the visitor
            // to the children instead of that receiver.
            node.acceptChildren(this@PlainTextGeneratorVisitor)
        }
    }

    override fun visitBold(node: IrBold) {
        node.acceptChildren(this)
    }

    override fun visitBulletEntry(node: IrBulletEntry) {
        bullet(scope, bulletChar) {
            node.acceptChildren(this@PlainTextGeneratorVisitor)
        }
    }

    override fun visitBullets(node: IrBullets) {
        node.acceptChildren(this)
    }

    override fun visitCodeBlock(node: IrCodeBlock) {
        paragraph(scope) {
            // The raw value is appended as is, and no children are visited.
            append(node.value)
        }
    }

    override fun visitEmail(node: IrEmail) {
        scope.append(node.email)
    }

    override fun visitEmoji(node: IrEmoji) {
        val emoji = EmojiMap.getEmoji(node.emoji)
        // An unknown shortcode falls back to its colon form. For example, if EmojiMap has no entry
        // for "smile", the output is ":smile:".
        val text = emoji?.text ?: ":${node.emoji}:"
        scope.append(text)
    }

    override fun visitItalic(node: IrItalic) {
        node.acceptChildren(this)
    }

    override fun visitMention(node: IrMention) {
        scope.append(node.name)
    }

    override fun visitText(node: IrText) {
        scope.append(node.text)
    }

    /**
     * Only the link's child text is written, and the url itself never appears in the output.
     */
    override fun visitUrl(node: IrUrl) {
        node.acceptChildren(this)
    }
}
