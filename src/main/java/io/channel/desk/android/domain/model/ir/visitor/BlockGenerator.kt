/*
 * Builds a list of Block objects from a stream of write, start and end calls. Written text
 * collects in builder until a start, end or flush call commits it. The stack holds the path of
 * open blocks, and its top is the cursor. startNewBlock always begins a fresh top-level block,
 * startChild nests a block under the cursor, and endChild commits the pending text to the cursor
 * and closes it. flush must run last so that trailing text is not lost.
 */
package io.channel.desk.android.domain.model.ir.visitor

import io.channel.desk.android.domain.model.Block
import java.util.Stack

/**
 * BlockGenerator generates blocks.
 */
internal class BlockGenerator {
    private val stack: Stack<Block> = Stack()
    private val blocks: MutableList<Block> = mutableListOf()
    private val builder = StringBuilder()

    private val cursor: Block?
        get() {
            if (stack.isEmpty()) {
                return null
            }

            return stack.peek()
        }

    /**
     * End the current child.
     */
    fun endChild() {
        val cursor = this.cursor ?: return
        when {
            builder.isNotEmpty() -> {
                // Pending text becomes the closing block's value and is cleared, so it cannot leak
                // into the next block.
                cursor.value = builder.toString(); builder.clear()
            }

            // A block that got neither text nor children gets an empty value instead of staying
            // null.
            cursor.value == null && cursor.blocks.isNullOrEmpty() -> {
                cursor.value = ""
            }
        }
        stack.pop()
    }

    /**
     * Flush the pending text into the current block, or into [blocks] as a text block.
     */
    fun flush() {
        if (builder.isEmpty()) {
            return
        }

        // If a block is open, its value is replaced by the pending text. Otherwise the text
        // becomes a new top-level text block.
        cursor?.let {
            it.value = builder.toString()
        } ?: blocks.add(Block("text", builder.toString()))
        builder.clear()
    }

    /**
     * Get blocks.
     */
    fun getBlocks(): List<Block> = blocks

    /**
     * Start a new child block.
     */
    fun startChild(type: BlockType) {
        val block = Block(type.const)
        cursor?.let {
            // Appends to the cursor's children, creating the list when it is still null.
            it.blocks = it.blocks?.plus(block) ?: listOf(block)
        } ?: blocks.add(block)
        stack.add(block)
    }

    /**
     * Start a new block.
     */
    fun startNewBlock(type: BlockType) {
        val cursor = this.cursor
        if (cursor == null) {
            if (type != BlockType.Text && builder.isNotEmpty()) {
                blocks.add(Block("text", builder.toString()))
            }
        } else if (cursor.type != type.const) {
            // When the open block's type differs from the new one, pending text is appended to
            // that block's value before the stack is dropped.
            cursor.value += builder
        }
        builder.clear()
        // Open blocks are abandoned without endChild, so the new block always sits at the top
        // level.
        stack.clear()
        Block(type.const).let {
            stack.add(it)
            blocks.add(it)
        }
    }

    /**
     * Write a new content to the current block.
     */
    fun write(content: String) {
        builder.append(content)
    }
}
