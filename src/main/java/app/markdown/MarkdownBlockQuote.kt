/*
 * Renders a block-quote node as a full-width tinted box. Its children are drawn by
 * MarkdownRenderNodeChildren, which receives the same source text, link definitions and click handler,
 * so nested content renders like top-level content.
 */
package app.markdown

import org.intellij.markdown.ast.ASTNode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import feature.velvifen.composable.MarkdownRenderNodeChildren
import app.ui.theme.BezierTheme

@Composable
fun BlockQuote(
    node: ASTNode,
    source: String,
    linkDefinitions: Map<String, String>,
    onLinkClick: (String) -> Unit,
) {
    // Modifier order matters here: the first padding leaves an untinted margin outside the
    // background, and the second padding sits inside the tint, between its edge and the quoted
    // content.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 4.dp, bottom = 4.dp)
            .background(
                color = BezierTheme.colors.blockQuoteBackground.copy(alpha = 0.3f)
            )
            .padding(start = 8.dp, top = 4.dp, end = 4.dp, bottom = 4.dp)
    ) {
        Column {
            MarkdownRenderNodeChildren(
                node = node,
                source = source,
                onLinkClick = onLinkClick,
                linkDefinitions = linkDefinitions,
            )
        }
    }
    // This adds an 8dp-tall spacer after the box.
    Spacer(modifier = Modifier.height(8.dp))
}
