/*
 * Walks an IR tree and drives a BlockGenerator. Inline nodes write escaped markup, such as b and i
 * tags, link tags for urls, emails and mentions, and colon-wrapped emoji names. Bullets and code
 * blocks each start a new top-level block, while each bullet entry opens a text child under the
 * bullets block. Plain parents only recurse. All output goes through the one shared generator, so
 * text from nested nodes lands in whichever block is open.
 */
package io.channel.desk.android.domain.model.ir.visitor

import io.channel.desk.android.domain.model.ir.escape
import io.channel.desk.android.domain.model.ir.node.IrBold
import io.channel.desk.android.domain.model.ir.node.IrBulletEntry
import io.channel.desk.android.domain.model.ir.node.IrBullets
import io.channel.desk.android.domain.model.ir.node.IrCodeBlock
import io.channel.desk.android.domain.model.ir.node.IrEmail
import io.channel.desk.android.domain.model.ir.node.IrEmoji
import io.channel.desk.android.domain.model.ir.node.IrItalic
import io.channel.desk.android.domain.model.ir.node.IrManagerMention
import io.channel.desk.android.domain.model.ir.node.IrNode
import io.channel.desk.android.domain.model.ir.node.IrParent
import io.channel.desk.android.domain.model.ir.node.IrTeamMention
import io.channel.desk.android.domain.model.ir.node.IrText
import io.channel.desk.android.domain.model.ir.node.IrUrl

/**
 * BlocksGeneratorVisitor generates blocks from ir.
 */
internal class BlocksGeneratorVisitor(private val generator: BlockGenerator) : IrVisitor<Unit> {
    /**
     * Node types whose default route ends here write nothing, and their children are not visited.
     * Examples are generic mentions and parent-inline nodes that have no override here.
     */
    override fun visit(node: IrNode) { /* NOP */ }

    override fun visitBold(node: IrBold) {
        appendSurroundedBy(generator, "<b>", "</b>", node)
    }

    override fun visitBulletEntry(node: IrBulletEntry) {
        // Each entry becomes a text child of the open bullets block. endChild then stores the
        // markup written by its children as that child's value.
        generator.startChild(BlockType.Text)
        node.acceptChildren(this)
        generator.endChild()
    }

    override fun visitBullets(node: IrBullets) {
        // The bullets block replaces any open block. The final endChild closes it after all
        // entries are added.
        generator.startNewBlock(BlockType.Bullets)
        node.acceptChildren(this)
        generator.endChild()
    }

    override fun visitCodeBlock(node: IrCodeBlock) {
        generator.startNewBlock(BlockType.Code)
        // Code content is written as it is, with no escape call, unlike plain text.
        generator.write(node.value)
        generator.endChild()
    }

    override fun visitEmail(node: IrEmail) {
        appendSurroundedBy(generator, "<link type=\"email\" value=\"${escape(node.email)}\">", "</link>", node)
    }

    override fun visitEmoji(node: IrEmoji) {
        generator.write(":${node.emoji}:")
    }

    override fun visitItalic(node: IrItalic) {
        appendSurroundedBy(generator, "<i>", "</i>", node)
    }

    override fun visitManagerMention(node: IrManagerMention) {
        generator.write(
            "<link type=\"manager\" value=\"${node.value?.let { escape(it) }}\">${escape(node.name)}</link>",
        )
    }

    override fun visitParent(node: IrParent) {
        // Covers IrBlock as well, since visitBlock defaults to visitParent.
        node.acceptChildren(this)
    }

    override fun visitTeamMention(node: IrTeamMention) {
        generator.write(
            "<link type=\"team\" value=\"${node.value?.let { escape(it) }}\">${escape(node.name)}</link>",
        )
    }

    override fun visitText(node: IrText) {
        // Text goes through the same escape helper used for link attribute values.
        generator.write(escape(node.text))
    }

    override fun visitUrl(node: IrUrl) {
        appendSurroundedBy(generator, "<link type=\"url\" value=\"${escape(node.url)}\">", "</link>", node)
    }

    /**
     * For example, bold around the text a writes "<b>", then "a", then "</b>" into the same
     * pending buffer.
     */
    private fun appendSurroundedBy(generator: BlockGenerator, prefix: String, suffix: String, current: IrParent) {
        generator.write(prefix)
        // A fresh visitor on the same generator handles the children, so their output falls
        // between the prefix and the suffix.
        current.acceptChildren(BlocksGeneratorVisitor(this.generator))
        generator.write(suffix)
    }
}
