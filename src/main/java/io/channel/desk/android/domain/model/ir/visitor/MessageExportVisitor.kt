/*
 * Writes an IR tree into an Appendable as markup. Bold and italic become <b> and <i> tags, URLs
 * and mentions become link elements, text is escaped, and emoji are written as :name:. Container
 * nodes go through generate, so the output nests in the same order as the tree.
 */
package io.channel.desk.android.domain.model.ir.visitor

import io.channel.desk.android.domain.model.ir.escape
import io.channel.desk.android.domain.model.ir.node.IrBlock
import io.channel.desk.android.domain.model.ir.node.IrBold
import io.channel.desk.android.domain.model.ir.node.IrEmoji
import io.channel.desk.android.domain.model.ir.node.IrItalic
import io.channel.desk.android.domain.model.ir.node.IrManagerMention
import io.channel.desk.android.domain.model.ir.node.IrNode
import io.channel.desk.android.domain.model.ir.node.IrParent
import io.channel.desk.android.domain.model.ir.node.IrParentInline
import io.channel.desk.android.domain.model.ir.node.IrTeamMention
import io.channel.desk.android.domain.model.ir.node.IrText
import io.channel.desk.android.domain.model.ir.node.IrUrl

class MessageExportVisitor(private val out: Appendable) : IrVisitor<Unit> {
    override fun visit(node: IrNode) {
    }

    /**
     * Writes the prefix, then every child in order, then the postfix. Any other order would put
     * closing tags before the content they wrap.
     */
    private fun generate(
        parent: IrParent,
        prefix: String = "",
        postfix: String = "",
    ) {
        out.append(prefix)
        parent.acceptChildren(this)
        out.append(postfix)
    }

    override fun visitBlock(node: IrBlock) {
        generate(node)
    }

    override fun visitBold(node: IrBold) {
        generate(node, "<b>", "</b>")
    }

    override fun visitEmoji(node: IrEmoji) {
        out.append(":${node.emoji}:")
    }

    override fun visitItalic(node: IrItalic) {
        generate(node, "<i>", "</i>")
    }

    override fun visitManagerMention(node: IrManagerMention) {
        // A null mention value gives an empty value attribute, but the link is still written. Both
        // the value and the name pass through escape.
        out.append("""<link type="manager" value="${node.value?.escape() ?: ""}">${node.name.escape()}</link>""")
    }

    override fun visitParentInline(node: IrParentInline) {
        generate(node)
    }

    override fun visitTeamMention(node: IrTeamMention) {
        out.append("""<link type="team" value="${node.value?.escape() ?: ""}">${node.name.escape()}</link>""")
    }

    override fun visitText(node: IrText) {
        out.append(node.text.escape())
    }

    override fun visitUrl(node: IrUrl) {
        // The url goes into the value attribute, and the child nodes become the link's body.
        generate(node, """<link type="url" value="${node.url.escape()}">""", "</link>")
    }
}
