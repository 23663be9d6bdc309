/*
 * Walks a parsed markdown tree and draws it with Compose. MarkdownRenderNodeChildren loops over a
 * node's children, and RenderNode picks a composable for each child by its type: a header,
 * paragraph, block quote, list, table, divider or code block. The two functions call each other
 * for container nodes, and they pass the same source text, style, link definitions and click
 * callback down without changing them. Types in the empty branch draw nothing, and any other type
 * only logs a warning, so an unknown node shows up as missing content rather than a crash.
 */
package feature.velvifen.composable

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.markdown.HeadingLevel
import app.markdown.MarkdownBlockQuote
import app.markdown.MarkdownCodeBlock
import app.markdown.MarkdownDivider
import app.markdown.MarkdownHeader
import app.markdown.MarkdownTable
import app.markdown.orderedList
import app.markdown.paragraph
import app.markdown.unorderedList
import n21.c_2
import n21.d_2
import o21.a_2

@Composable
fun MarkdownRenderNodeChildren(node: a_2, source: String, textStyle: TextStyle = TextStyle(), linkDefinitions: Map<String, String> , onLinkClick: (String) -> Unit) {
    // Children render in list order, so screen order follows the tree, and a node with no children
    // emits nothing.
    node.children.forEach {
        RenderNode(it, source, textStyle, linkDefinitions, onLinkClick)
    }
}

@Composable
private fun RenderNode(node: a_2, source: String, textStyle: TextStyle, linkDefinitions: Map<String, String>,  onLinkClick: (String) -> Unit) {
    // The six header branches differ only in the HeadingLevel they pass. Headers, tables and code
    // blocks get neither textStyle nor onLinkClick.
    when (node.type) {
        c_2.b -> {
            // This type has no composable of its own. It is flattened into its children, which
            // then go back through RenderNode.
            MarkdownRenderNodeChildren(node, source, textStyle, linkDefinitions, onLinkClick)
        }
        c_2.z -> {
            MarkdownHeader.Header(node, source, HeadingLevel.LEVEL_1, linkDefinitions)
        }
        c_2.A -> {
            MarkdownHeader.Header(node, source, HeadingLevel.LEVEL_2, linkDefinitions)
        }
        c_2.B -> {
            MarkdownHeader.Header(node, source, HeadingLevel.LEVEL_3, linkDefinitions)
        }
        c_2.C -> {
            MarkdownHeader.Header(node, source, HeadingLevel.LEVEL_4, linkDefinitions)
        }
        c_2.D -> {
            MarkdownHeader.Header(node, source, HeadingLevel.LEVEL_5, linkDefinitions)
        }
        c_2.E -> {
            MarkdownHeader.Header(node, source, HeadingLevel.LEVEL_6, linkDefinitions)
        }
        c_2.k -> {
           paragraph(node, source, textStyle, linkDefinitions, onLinkClick = onLinkClick)
        }
        c_2.f -> {
            MarkdownBlockQuote.BlockQuote(node, source, linkDefinitions, onLinkClick = onLinkClick)
        }
        c_2.c -> {
            unorderedList(node, source, linkDefinitions, onLinkClick)
        }
        c_2.d -> {
            orderedList(node, source, linkDefinitions, onLinkClick)
        }
        s21.b_2.c -> {
            MarkdownTable.renderTable(node, source, linkDefinitions)
        }
        d_2.C -> {
            MarkdownDivider.Divider()
        }
        // Both types share one CodeBlock call, which takes only the node and the source.
        c_2.h,
        c_2.g-> {
            MarkdownCodeBlock.CodeBlock(node, source)
        }
        // Nothing is rendered for these node types.
        d_2.q,
        d_2.N,
        d_2.s,
        d_2.t,
        d_2.u,
        c_2.x,
        d_2.v,
        c_2.y,
        d_2.w,
        d_2.p,
        d_2.F,
        d_2.G,
        d_2.H,
        d_2.A,
        c_2.n,
            s21.e_2.e-> {

        }
        else -> {
            // Unmatched types are logged and skipped, and rendering of their siblings continues.
            Log.w("MarkdownRender", "Unhandled node type: ${node.type}")
        }
    }
}
