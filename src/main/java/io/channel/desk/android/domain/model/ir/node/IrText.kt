/*
 * Plain text.
 */
package io.channel.desk.android.domain.model.ir.node

import io.channel.desk.android.domain.model.ir.visitor.IrVisitor

/**
 * Text.
 */
class IrText(
    var text: String,
) : IrInline {
    /**
     * Overrides IrInline's default visitInline and dispatches to visitText, so a visitor can
     * handle plain text separately from other inline nodes.
     */
    override fun <R> accept(visitor: IrVisitor<R>): R = visitor.visitText(this)

    override fun toString() = "IrText(text=$text)"
}
