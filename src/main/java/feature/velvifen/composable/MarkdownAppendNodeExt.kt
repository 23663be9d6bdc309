/*
 * Walks the inline children of a parsed Markdown node and appends their text to an AnnotatedString
 * builder. Bold, italic, code and strikethrough become nested span styles, and their delimiter
 * tokens are dropped. Links become inline-content placeholders with ids prefixed ReferenceBadge_,
 * and reference links are checked against a label map, falling back to plain text when the label
 * is undefined. Every branch recurses through the same dispatcher and passes along the source
 * string, since nodes hold only offsets into it.
 */
package feature.velvifen.composable

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.ast.getTextInNode
import org.intellij.markdown.flavours.gfm.GFMElementTypes
import org.intellij.markdown.flavours.gfm.GFMTokenTypes
import app.ui.theme.BezierTheme

/**
 * Must run inside composition because the code span branch reads theme colors. The style argument
 * is the base that nested branches copy and extend.
 */
@Composable
fun AnnotatedString.Builder.appendMarkdownInlineChildren(
    node: ASTNode,
    source: String,
    style: SpanStyle,
    linkDefinitions: Map<String, String>
) {
    node.children.forEach { appendNode(it, source, style, linkDefinitions) }
}

@Composable
private fun AnnotatedString.Builder.appendNode(
    node: ASTNode,
    source: String,
    style: SpanStyle,
    linkDefinitions: Map<String, String>
) {
    // Unmatched node types fall through to the last branch, so an element type not listed here
    // renders as its children or its raw source text.
    when (node.type) {
        MarkdownTokenTypes.TEXT -> append(node.getTextInNode(source).toString())
        // Whitespace runs collapse to one space, and both line-end tokens become a newline.
        MarkdownTokenTypes.WHITE_SPACE -> append(" ")
        MarkdownTokenTypes.EOL -> append("\n")
        MarkdownTokenTypes.HARD_LINE_BREAK -> append("\n")

        MarkdownElementTypes.STRONG -> {
            val strongStyle = style.copy(fontWeight = FontWeight.Bold)

            withStyle(strongStyle) {
                // Delimiter tokens are dropped, and children receive strongStyle, so an italic
                // nested inside bold copies a bold base and renders bold italic.
                node.children
                    .filter { it.type != MarkdownTokenTypes.EMPH }
                    .forEach { child ->
                        appendNode(child, source, strongStyle, linkDefinitions)
                    }
            }
        }

        MarkdownElementTypes.EMPH -> {
            val em = style.copy(fontStyle = FontStyle.Italic)
            withStyle(em) {
                node.children
                    .filter { it.type != MarkdownTokenTypes.EMPH }
                    .forEach { appendNode(it, source, em, linkDefinitions) }
            }
        }

        // A space is added on each side so the background color extends past the code text.
        MarkdownElementTypes.CODE_SPAN -> {
            withStyle(style.copy(background = BezierTheme.colors.outline)) {
                append(" ")
                node.children
                    .filter { it.type != MarkdownTokenTypes.BACKTICK }
                    .forEach { appendNode(it, source, style, linkDefinitions) }
                append(" ")
            }
        }

        GFMElementTypes.STRIKETHROUGH -> {
            val strikeStyle = style.copy(textDecoration = TextDecoration.LineThrough)
            withStyle(strikeStyle) {
                appendMarkdownInlineChildren(node, source, style, linkDefinitions)
            }
        }

        // Tildes that delimit a strikethrough are hidden; a lone tilde anywhere else keeps its
        // source text.
        GFMTokenTypes.TILDE -> {
            if (node.parent?.type != GFMElementTypes.STRIKETHROUGH) {
                append(node.getTextInNode(source))
            }
        }

        MarkdownElementTypes.INLINE_LINK -> {
            val labelNode = node.children.find { it.type == MarkdownElementTypes.LINK_TEXT }
            val destNode = node.children.find { it.type == MarkdownElementTypes.LINK_DESTINATION }

            if (labelNode != null && destNode != null) {
                // For [Docs](dest) the label becomes Docs, giving the id ReferenceBadge_Docs with
                // the destination as alternate text. trim removes every leading and trailing
                // bracket. The id must match a key in the text's inlineContent map for a badge to
                // be drawn.
                val text = labelNode.getTextInNode(source).toString().trim('[', ']')
                val url = destNode.getTextInNode(source).toString()

                // Links are rendered as inline reference badges
                appendInlineContent("ReferenceBadge_$text", url)
            } else {
                appendMarkdownInlineChildren(node, source, style, linkDefinitions)
            }
        }

        MarkdownElementTypes.FULL_REFERENCE_LINK, MarkdownElementTypes.SHORT_REFERENCE_LINK -> {
            val labelNode = node.children.find { it.type == MarkdownElementTypes.LINK_LABEL }
            // A short reference link has no separate text, so its label doubles as the text
            val textNode = node.children.find { it.type == MarkdownElementTypes.LINK_TEXT } ?: labelNode

            if (labelNode != null && textNode != null) {
                val label = labelNode.getTextInNode(source).toString().trim('[', ']')
                // The lookup is an exact key match on the label. For [see][1] with 1 defined, the
                // badge id is ReferenceBadge_1 and its alternate text is see.
                if (linkDefinitions[label] != null) {
                    val text = textNode.getTextInNode(source).toString().trim('[', ']')
                    appendInlineContent("ReferenceBadge_$label", text)
                } else {
                    // Undefined reference: fall back to the plain text
                    appendMarkdownInlineChildren(textNode, source, style, linkDefinitions)
                    // A full reference re-appends its bracketed label so the undefined reference
                    // reads as written. A short one has already shown its label as the text.
                    if (node.type == MarkdownElementTypes.FULL_REFERENCE_LINK) {
                        append("[")
                        append(label)
                        append("]")
                    }
                }
            } else {
                appendMarkdownInlineChildren(node, source, style, linkDefinitions)
            }
        }

        else -> {
            val typeStr = node.type.toString()
            when {
                // A childless token whose type name is one of these punctuation characters appends
                // that name. Other leaves append their source text, and composite nodes recurse.
                node.children.isEmpty() &&
                        typeStr.length == 1 &&
                        "!\"()[]".contains(typeStr) -> append(typeStr)

                node.children.isNotEmpty() ->
                    appendMarkdownInlineChildren(node, source, style, linkDefinitions)

                else -> append(node.getTextInNode(source))
            }
        }
    }
}
