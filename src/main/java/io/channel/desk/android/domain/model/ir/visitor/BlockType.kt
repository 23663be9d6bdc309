/*
 * Lists the kinds of block, each carrying the type string that BlockGenerator stores on a Block.
 */
package io.channel.desk.android.domain.model.ir.visitor

/**
 * BlockType is a type of block.
 * - text: A block that contains plain texts.
 * - bullets: A block that has multiple bullets.
 * - code: A block that suppress to decorate texts.
 */
internal enum class BlockType(val const: String) {
    Text("text"),
    Bullets("bullets"),
    Code("code"),
}
