/*
 * Walks a parsed markdown tree and draws it with Compose. MarkdownRenderNodeChildren loops over a
 * node's children, and RenderNode picks a composable for each child by its type: a header,
 * paragraph, block quote, list, table, divider or code block. The two functions call each other
 * for container nodes, and they pass the same source text, style, link definitions and click
 * callback down without changing them. Types in the empty branch draw nothing, and any other type
 * only logs a warning, so an unknown node shows up as missing content rather than a crash.
 */
package feature.velvifen.composable

import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.flavours.gfm.GFMElementTypes
import org.intellij.markdown.flavours.gfm.GFMTokenTypes
import org.intellij.markdown.ast.ASTNode

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.markdown.HeadingLevel
import app.markdown.BlockQuote
import app.markdown.CodeBlock
import app.markdown.Divider
import app.markdown.MarkdownHeader
import app.markdown.renderTable
import app.markdown.orderedList
import app.markdown.paragraph
import app.markdown.unorderedList

@Composable
fun MarkdownRenderNodeChildren(node: ASTNode, source: String, textStyle: TextStyle = TextStyle(), linkDefinitions: Map<String, String> , onLinkClick: (String) -> Unit) {
    // Children render in list order, so screen order follows the tree, and a node with no children
    // emits nothing.
    node.children.forEach {
        RenderNode(it, source, textStyle, linkDefinitions, onLinkClick)
    }
}

@Composable
private fun RenderNode(node: ASTNode, source: String, textStyle: TextStyle, linkDefinitions: Map<String, String>,  onLinkClick: (String) -> Unit) {
    // The six header branches differ only in the HeadingLevel they pass. Headers, tables and code
    // blocks get neither textStyle nor onLinkClick.
    when (node.type) {
        MarkdownElementTypes.MARKDOWN_FILE -> {
            // This type has no composable of its own. It is flattened into its children, which
            // then go back through RenderNode.
            MarkdownRenderNodeChildren(node, source, textStyle, linkDefinitions, onLinkClick)
        }
        MarkdownElementTypes.ATX_1,
        MarkdownElementTypes.SETEXT_1 -> {
            MarkdownHeader(node, source, HeadingLevel.LEVEL_1, linkDefinitions)
        }
        MarkdownElementTypes.ATX_2,
        MarkdownElementTypes.SETEXT_2 -> {
            MarkdownHeader(node, source, HeadingLevel.LEVEL_2, linkDefinitions)
        }
        MarkdownElementTypes.ATX_3 -> {
            MarkdownHeader(node, source, HeadingLevel.LEVEL_3, linkDefinitions)
        }
        MarkdownElementTypes.ATX_4 -> {
            MarkdownHeader(node, source, HeadingLevel.LEVEL_4, linkDefinitions)
        }
        MarkdownElementTypes.ATX_5 -> {
            MarkdownHeader(node, source, HeadingLevel.LEVEL_5, linkDefinitions)
        }
        MarkdownElementTypes.ATX_6 -> {
            MarkdownHeader(node, source, HeadingLevel.LEVEL_6, linkDefinitions)
        }
        MarkdownElementTypes.PARAGRAPH -> {
           paragraph(node, source, textStyle.toSpanStyle(), linkDefinitions, onLinkClick = onLinkClick)
        }
        MarkdownElementTypes.BLOCK_QUOTE -> {
            BlockQuote(node, source, linkDefinitions, onLinkClick = onLinkClick)
        }
        MarkdownElementTypes.UNORDERED_LIST -> {
            unorderedList(node, source, linkDefinitions, onLinkClick)
        }
        MarkdownElementTypes.ORDERED_LIST -> {
            orderedList(node, source, linkDefinitions, onLinkClick)
        }
        GFMElementTypes.TABLE -> {
            renderTable(node, source, linkDefinitions)
        }
        MarkdownTokenTypes.HORIZONTAL_RULE -> {
            Divider()
        }
        // Both types share one CodeBlock call, which takes only the node and the source.
        MarkdownElementTypes.CODE_BLOCK,
        MarkdownElementTypes.CODE_FENCE-> {
            CodeBlock(node, source)
        }
        // Nothing is rendered for these node types.
        MarkdownTokenTypes.EOL,
        MarkdownTokenTypes.WHITE_SPACE,
        MarkdownTokenTypes.ATX_HEADER,
        MarkdownTokenTypes.ATX_CONTENT,
        MarkdownTokenTypes.SETEXT_1,
        MarkdownTokenTypes.SETEXT_2,
        MarkdownTokenTypes.SETEXT_CONTENT,
        MarkdownTokenTypes.HARD_LINE_BREAK,
        MarkdownTokenTypes.CODE_FENCE_START,
        MarkdownTokenTypes.CODE_FENCE_CONTENT,
        MarkdownTokenTypes.CODE_FENCE_END,
        MarkdownTokenTypes.LIST_BULLET,
        MarkdownElementTypes.LINK_DEFINITION,
            GFMTokenTypes.CHECK_BOX-> {

        }
        else -> {
            // Unmatched types are logged and skipped, and rendering of their siblings continues.
            Log.w("MarkdownRender", "Unhandled node type: ${node.type}")
        }
    }
}
