/*
 * A code block, kept verbatim.
 */
package io.channel.desk.android.domain.model.ir.node

import io.channel.desk.android.domain.model.ir.visitor.IrVisitor

/**
 * Code block.
 */
class IrCodeBlock(
    val value: String,
) : IrNode {
    override fun <R> accept(visitor: IrVisitor<R>): R = visitor.visitCodeBlock(this)

    override fun toString() = "IrCodeBlock(value=$value)"
}
