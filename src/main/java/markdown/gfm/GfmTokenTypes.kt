/*
 * Named node types for the GFM structures the parser emits, such as strikethrough, tables, rows
 * and math. @JvmField exposes each one to Java callers as a plain static field.
 */
package markdown.gfm

import markdown.nodes.DefaultNodeType
import markdown.nodes.NodeType

object GfmTokenTypes {
    @JvmField
    val STRIKETHROUGH: NodeType = DefaultNodeType("STRIKETHROUGH")

    @JvmField
    val TABLE: NodeType = DefaultNodeType("TABLE")

    @JvmField
    val HEADER: NodeType = DefaultNodeType("HEADER")

    @JvmField
    val ROW: NodeType = DefaultNodeType("ROW")

    @JvmField
    val INLINE_MATH: NodeType = DefaultNodeType("INLINE_MATH")

    @JvmField
    val BLOCK_MATH: NodeType = DefaultNodeType("BLOCK_MATH")

}
