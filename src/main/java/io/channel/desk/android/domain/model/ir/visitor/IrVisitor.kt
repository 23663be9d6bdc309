/*
 * Declares a visitor over IR nodes in which every specific method defaults to a more general one,
 * so an implementation overrides only what it needs. Everything else funnels down to visit. For
 * example, visitManagerMention falls to visitMention, then visitInline, then visit. R is the
 * result type, covariant through out.
 */
package io.channel.desk.android.domain.model.ir.visitor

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

/**
 * IrVisitor is an implementation of Visitor Pattern.
 */
interface IrVisitor<out R> {
    /**
     * This is the only method without a default, and every other method ends up here unless it is
     * overridden.
     */
    fun visit(node: IrNode): R
    fun visitInline(node: IrInline): R = visit(node)
    fun visitText(node: IrText): R = visitInline(node)
    fun visitEmoji(node: IrEmoji): R = visitInline(node)
    fun visitMention(node: IrMention): R = visitInline(node)
    fun visitManagerMention(node: IrManagerMention): R = visitMention(node)
    fun visitTeamMention(node: IrTeamMention): R = visitMention(node)
    fun visitParent(node: IrParent): R = visit(node)
    /**
     * This goes straight to visit and not to visitParent. So overriding visitParent does not catch
     * bold, italic, url, email or bullet entries.
     */
    fun visitParentInline(node: IrParentInline): R = visit(node)
    fun visitBlock(node: IrBlock): R = visitParent(node)
    fun visitBullets(node: IrBullets): R = visitParent(node)
    fun visitBulletEntry(node: IrBulletEntry): R = visitParentInline(node)
    /**
     * Code blocks also skip visitParent and visitInline and go straight to visit.
     */
    fun visitCodeBlock(node: IrCodeBlock): R = visit(node)
    fun visitBold(node: IrBold): R = visitParentInline(node)
    fun visitItalic(node: IrItalic): R = visitParentInline(node)
    fun visitUrl(node: IrUrl): R = visitParentInline(node)
    fun visitEmail(node: IrEmail): R = visitParentInline(node)
}
