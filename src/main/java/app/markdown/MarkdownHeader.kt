/*
 * Renders a heading node from its first child of type MarkdownTokenTypes.ATX_CONTENT. That child's inline content
 * becomes an annotated string in bold at the level's font size, with top and bottom padding also
 * taken from the level. If there is no such child, nothing is drawn.
 */
package app.markdown

import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.ast.ASTNode

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import feature.velvifen.composable.appendMarkdownInlineChildren
import app.ui.theme.BezierTheme

@Composable
fun MarkdownHeader(
    node: ASTNode,
    source: String,
    level: HeadingLevel,
    linkDefinitions: Map<String, String>,
) {
    val text = node.children.firstOrNull { it.type == MarkdownTokenTypes.ATX_CONTENT }
    // The style is keyed on level, so it is rebuilt only when the heading level changes.
    val baseStyle = remember(level) {
        SpanStyle(
            fontSize = level.fontSize.sp,
            fontWeight = FontWeight.Bold,
        )
    }
    text?.let {
        val annotated = buildAnnotatedString {
            appendMarkdownInlineChildren(
                node = it,
                source = source,
                style = baseStyle,
                linkDefinitions = linkDefinitions,
            )
        }
        // The base style is also merged into the ambient text style, so text outside any span
        // still gets the level's size and bold weight.
        Text(
            modifier = Modifier
                .padding(top = level.paddingTop.dp, bottom = level.paddingBottom.dp),
            color = BezierTheme.colors.headerText,
            style = LocalTextStyle.current.merge(baseStyle),
            text = annotated
        )
    }
}
