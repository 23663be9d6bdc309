/*
 * Node types for the smaller tokens the GFM rules match on, such as tildes, checkboxes, table
 * cells and dollars. Unlike the types in GfmTokenTypes, each one is created with the extra true
 * argument.
 */
package markdown.gfm

import markdown.nodes.DefaultNodeType
import markdown.nodes.NodeType

object ExtensionTokenTypes {
    @JvmField
    val TILDE: NodeType = DefaultNodeType("~", true)

    @JvmField
    val TABLE_SEPARATOR: NodeType = DefaultNodeType("TABLE_SEPARATOR", true)

    @JvmField
    val GFM_AUTOLINK: NodeType = DefaultNodeType("GFM_AUTOLINK", true)

    @JvmField
    val CHECK_BOX: NodeType = DefaultNodeType("CHECK_BOX", true)

    @JvmField
    val CELL: NodeType = DefaultNodeType("CELL", true)

    @JvmField
    val DOLLAR: NodeType = DefaultNodeType("DOLLAR", true)

}
