/*
 * Fixes the visitor's result type to IrNode, so every visit returns a node that can take the place
 * of the one visited. Each node kind gets an override that only forwards to IrVisitor's own
 * default for that kind. Implementations in this package override visit and the few kinds they
 * change, and every other kind falls through these forwards to IrVisitor's defaults.
 * IrTransformerKt groups the transformers into ordered lists.
 */
package io.channel.desk.android.domain.model.ir.visitor.transformer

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

/**
 * Because the interface itself declares the forwards, an implementation that overrides only
 * visitBlock still gets IrVisitor's behaviour for bold, mentions, text and every other kind.
 */
interface IrTransformer : IrVisitor<IrNode> {
    override fun visitBlock(node: IrBlock): IrNode = super.visitBlock(node)
    override fun visitCodeBlock(node: IrCodeBlock): IrNode = super.visitCodeBlock(node)
    override fun visitParentInline(node: IrParentInline): IrNode = super.visitParentInline(node)
    override fun visitBold(node: IrBold): IrNode = super.visitBold(node)
    override fun visitItalic(node: IrItalic): IrNode = super.visitItalic(node)
    override fun visitParent(node: IrParent): IrNode = super.visitParent(node)
    override fun visitEmail(node: IrEmail): IrNode = super.visitEmail(node)
    override fun visitManagerMention(node: IrManagerMention): IrNode = super.visitManagerMention(node)
    override fun visitMention(node: IrMention): IrNode = super.visitMention(node)
    override fun visitTeamMention(node: IrTeamMention): IrNode = super.visitTeamMention(node)
    override fun visitEmoji(node: IrEmoji): IrNode = super.visitEmoji(node)
    override fun visitUrl(node: IrUrl): IrNode = super.visitUrl(node)
    override fun visitText(node: IrText): IrNode = super.visitText(node)
    override fun visitInline(node: IrInline): IrNode = super.visitInline(node)
    override fun visitBullets(node: IrBullets): IrNode = super.visitBullets(node)
    override fun visitBulletEntry(node: IrBulletEntry): IrNode = super.visitBulletEntry(node)
}
