/*
 * An emoji by its short name, without the colons.
 */
package io.channel.desk.android.domain.model.ir.node

import io.channel.desk.android.domain.model.ir.visitor.IrVisitor

/**
 * Emoji.
 */
class IrEmoji(
    val emoji: String,
) : IrInline {
    override fun <R> accept(visitor: IrVisitor<R>): R = visitor.visitEmoji(this)

    override fun toString() = "IrEmoji(emoji=$emoji)"
}
