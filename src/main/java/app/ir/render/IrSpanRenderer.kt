/*
 * Walks an IR node tree as an IrVisitor and writes each node into a RichTextScope. Every visitX
 * override forwards to a matching public renderX method, which makes the scope call for that node
 * kind. Container nodes open a wrapper on the scope (section, bold, paragraph, link, italic)
 * and visit their children inside its lambda, so child output lands nested in that wrapper. Leaf
 * nodes emit one scope call with their value. myManagerId is used only to flag mentions whose id
 * matches it.
 */
package app.ir.render

import app.richtext.RichTextScope
import io.channel.desk.android.domain.model.AlfMention
import io.channel.desk.android.domain.model.AllMention
import io.channel.desk.android.domain.model.ManagerMention
import io.channel.desk.android.domain.model.Mention
import io.channel.desk.android.domain.model.TeamMention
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
import io.channel.desk.android.domain.model.ir.node.IrTeamMention
import io.channel.desk.android.domain.model.ir.node.IrText
import io.channel.desk.android.domain.model.ir.node.IrUrl
import io.channel.desk.android.domain.model.ir.visitor.IrVisitor

public class IrSpanRenderer(
    private val scope: RichTextScope,
    private val myManagerId: String
) : IrVisitor<Unit> {

    /**
     * These body helpers run inside a scope wrapper and visit the node's children with the given
     * renderer, so nested nodes dispatch back through this visitor.
     */
    private fun renderUrlBody(url: IrUrl, renderer: IrSpanRenderer) {
        url.acceptChildren(renderer)
    }

    private fun renderBlockBody(block: IrBlock, renderer: IrSpanRenderer) {
        block.acceptChildren(renderer)
    }

    private fun renderBoldBody(bold: IrBold, renderer: IrSpanRenderer) {
        bold.acceptChildren(renderer)
    }

    private fun renderBulletEntryBody(entry: IrBulletEntry, renderer: IrSpanRenderer) {
        entry.acceptChildren(renderer)
    }

    private fun renderItalicBody(italic: IrItalic, renderer: IrSpanRenderer) {
        italic.acceptChildren(renderer)
    }

    /**
     * This is the fallback for node kinds that have no specific override: it renders nothing, and
     * the node's children are not visited.
     */
    public fun renderNode(node: IrNode) {
        return
    }

    public fun renderBlock(node: IrBlock) {
        scope.section { renderBlockBody(node, this) }
    }

    public fun renderBold(node: IrBold) {
        scope.bold { renderBoldBody(node, this) }
    }

    public fun renderBulletEntry(node: IrBulletEntry) {
        scope.paragraph { renderBulletEntryBody(node, this) }
    }

    /**
     * Bullets add no wrapper of their own; each entry's visit opens its own paragraph.
     */
    public fun renderBullets(node: IrBullets) {
        node.acceptChildren(this)
    }

    public fun renderCodeBlock(node: IrCodeBlock) {
        // Emits the whole code text in one call; the node's children are not visited here.
        scope.code(node.value)
    }

    public fun renderEmail(node: IrEmail) {
        scope.email(node.email)
    }

    public fun renderEmoji(node: IrEmoji) {
        scope.emoji(node.emoji)
    }

    /**
     * Defers to IrVisitor's default handling instead of making a scope call.
     */
    public fun renderInline(inline: IrInline) {
        super.visitInline(inline)
    }

    public fun renderItalic(node: IrItalic) {
        scope.italic { renderItalicBody(node, this) }
    }

    /**
     * Maps the mention value to a kind. "all" and "alf" become special mentions. Any other value,
     * including null, becomes a ManagerMention whose id falls back to an empty string and whose
     * flag is true only when the value equals myManagerId. For example, with myManagerId "42", a
     * value of "42" gives ManagerMention(name, "42", true), while null gives (name, "", false).
     */
    public fun renderManagerMention(node: IrManagerMention) {
        val mention = when (node.value) {
            "all" -> AllMention(node.name)
            "alf" -> AlfMention(node.name)
            else -> ManagerMention(node.name, node.value ?: "", myManagerId == node.value)
        }
        scope.mention(mention)
    }

    public fun renderMention(mention: IrMention) {
        super.visitMention(mention)
    }

    public fun renderParent(parent: IrParent) {
        super.visitParent(parent)
    }

    /**
     * Each visit override only forwards to its render method, so rendering can be changed there
     * without touching dispatch.
     */
    override fun visit(node: IrNode) {
        this.renderNode(node)
    }

    override fun visitBlock(block: IrBlock) {
        this.renderBlock(block)
    }

    override fun visitBold(bold: IrBold) {
        this.renderBold(bold)
    }

    override fun visitBulletEntry(entry: IrBulletEntry) {
        this.renderBulletEntry(entry)
    }

    override fun visitBullets(bullets: IrBullets) {
        this.renderBullets(bullets)
    }

    override fun visitCodeBlock(block: IrCodeBlock) {
        this.renderCodeBlock(block)
    }

    override fun visitEmail(email: IrEmail) {
        this.renderEmail(email)
    }

    override fun visitEmoji(emoji: IrEmoji) {
        this.renderEmoji(emoji)
    }

    override fun visitInline(inline: IrInline) {
        this.renderInline(inline)
    }

    override fun visitItalic(italic: IrItalic) {
        this.renderItalic(italic)
    }

    override fun visitManagerMention(mention: IrManagerMention) {
        this.renderManagerMention(mention)
    }

    override fun visitMention(mention: IrMention) {
        this.renderMention(mention)
    }

    override fun visitParent(parent: IrParent) {
        this.renderParent(parent)
    }

    override fun visitParentInline(inline: IrParentInline) {
        this.renderParentInline(inline)
    }

    override fun visitTeamMention(mention: IrTeamMention) {
        this.renderTeamMention(mention)
    }

    override fun visitText(text: IrText) {
        this.renderText(text)
    }

    override fun visitUrl(url: IrUrl) {
        this.renderUrl(url)
    }

    public fun renderParentInline(inline: IrParentInline) {
        super.visitParentInline(inline)
    }

    public fun renderTeamMention(node: IrTeamMention) {
        // A null team value becomes an empty-string id.
        scope.mention(TeamMention(node.name, node.value ?: ""))
    }

    public fun renderText(node: IrText) {
        scope.text(node.text)
    }

    public fun renderUrl(node: IrUrl) {
        // Children are rendered inside the link lambda, so their output becomes the link's content
        // for node.url.
        scope.link(node.url) { renderUrlBody(node, this) }
    }
}
