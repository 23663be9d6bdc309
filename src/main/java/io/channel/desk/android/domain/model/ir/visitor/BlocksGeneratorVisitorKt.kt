/*
 * Converts a node tree to blocks by visiting it with a fresh generator, then flushing trailing
 * text before returning the list.
 */
@file:JvmName("BlocksGeneratorVisitorKt")

package io.channel.desk.android.domain.model.ir.visitor

import io.channel.desk.android.domain.model.Block
import io.channel.desk.android.domain.model.ir.node.IrNode

/**
 * getBlocks gets blocks from this node.
 */
fun IrNode.getBlocks(): List<Block> {
    with(BlockGenerator()) {
        accept(BlocksGeneratorVisitor(this))
        flush()
        return getBlocks()
    }
}
