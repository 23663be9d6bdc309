/*
 * Flattens bold inside bold, so that only the outermost IrBold keeps its children. Any IrBold
 * found under another bold, directly or through other parent inlines, has its children spliced
 * into its parent. The hadBold flag travels downward because a fresh transformer is created for
 * each inline parent. Children are transformed before the parent splices its own bold children, so
 * deeper levels are already flat. Reaching a block while hadBold is set throws
 * IllegalStateException.
 */
package io.channel.desk.android.domain.model.ir.visitor.transformer

import io.channel.desk.android.domain.model.ir.node.IrBlock
import io.channel.desk.android.domain.model.ir.node.IrBold
import io.channel.desk.android.domain.model.ir.node.IrInline
import io.channel.desk.android.domain.model.ir.node.IrNode
import io.channel.desk.android.domain.model.ir.node.IrParentInline
import io.channel.desk.android.domain.model.ir.node.IrParentInlineBase

/**
 * [IrBold] 이 중첩(nested)되어 있으면 하나의 [IrBold] 로 합쳐주는 transformer 입니다.
 */
internal class MergeNestedBoldTransformer(
    private val hadBold: Boolean = false,
) : IrTransformer {
    override fun visit(node: IrNode): IrNode {
        return node
    }

    override fun visitBlock(node: IrBlock): IrNode {
        if (hadBold) error("bold cannot be the parent of non-inline node")
        node.transformChildren(this)
        return node
    }

    override fun visitParentInline(node: IrParentInline): IrNode {
        return when (node) {
            is IrParentInlineBase -> transformParentInlineBase(node)
            else -> node
        }
    }

    private fun transformParentInlineBase(parent: IrParentInlineBase): IrParentInline {
        // True when this node or any ancestor is bold. For example, in Bold[Italic[Bold[x]]] the
        // Italic sees true and becomes Italic[x].
        val hadBold: Boolean = hadBold || parent is IrBold
        parent.transformChildren(MergeNestedBoldTransformer(hadBold))

        if (!hadBold) return parent

        // Stays null until the first bold child appears, so a parent with no bold children keeps
        // its original list.
        var transformedInline: MutableList<IrInline>? = null
        parent.nodes.forEachIndexed { index, inline ->
            if (inline is IrBold) {
                if (transformedInline == null) {
                    transformedInline = ArrayList(parent.nodes.subList(0, index))
                }
                transformedInline!!.addAll(inline.nodes)
            } else {
                transformedInline?.add(inline)
            }
        }
        if (transformedInline != null) parent.nodes = transformedInline!!
        return parent
    }
}
