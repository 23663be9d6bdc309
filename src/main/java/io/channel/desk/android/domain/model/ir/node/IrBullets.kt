/*
 * A bullet list; each entry holds the inline nodes of one bullet.
 */
package io.channel.desk.android.domain.model.ir.node

import io.channel.desk.android.domain.model.ir.visitor.IrVisitor
import io.channel.desk.android.domain.model.ir.visitor.transformer.IrTransformer

/**
 * Bullets.
 */
class IrBullets(
    var entries: List<IrBulletEntry>,
) : IrParent {
    /**
     * Dispatches to visitBullets; the entries are walked by acceptChildren, not by this call.
     */
    override fun <R> accept(visitor: IrVisitor<R>): R = visitor.visitBullets(this)

    override fun <R> acceptChildren(visitor: IrVisitor<R>) {
        // Entries are visited in list order, each through its own accept, so the visitor gets
        // visitBulletEntry once per entry.
        entries.forEach { it.accept(visitor) }
    }

    override fun transformChildren(transformer: IrTransformer) {
        // The cast keeps entries typed as IrBulletEntry; if a transformer returns any other node
        // for an entry, this throws ClassCastException.
        entries = entries.map { it.transform(transformer) as IrBulletEntry }
    }

    override fun toString() = "IrBullets"
}
