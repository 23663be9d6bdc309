/*
 * Markdown helpers for the assistant's answers: the syntax tree of a text, and the reference link
 * definitions that text holds, each label (without its brackets) with its destination, as the
 * renderer looks them up for [text][label] links. A label defined twice keeps its first
 * destination.
 */
package parse.tree

import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.ast.getTextInNode
import org.intellij.markdown.parser.MarkdownParser

fun String.parseTree(parser: MarkdownParser): ASTNode = parser.buildMarkdownTreeFromString(this)

fun ASTNode.extractPairs(source: String): Map<String, String> {
    val pairs = LinkedHashMap<String, String>()
    fun visit(node: ASTNode) {
        if (node.type == MarkdownElementTypes.LINK_DEFINITION) {
            val label = node.children.find { it.type == MarkdownElementTypes.LINK_LABEL }
            val destination = node.children.find { it.type == MarkdownElementTypes.LINK_DESTINATION }
            if (label != null && destination != null) {
                pairs.putIfAbsent(
                    label.getTextInNode(source).toString().trim('[', ']'),
                    destination.getTextInNode(source).toString()
                )
            }
        } else {
            node.children.forEach(::visit)
        }
    }
    visit(this)
    return pairs
}
