/*
 * Wraps the markdown tree renderer in a Column that takes the caller's modifier, passing the raw
 * text, node, link table and click callback straight through to MarkdownRenderNodeChildren.
 */
package feature.velvifen.composable

import org.intellij.markdown.ast.ASTNode

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableMap

@Composable
internal fun renderMarkdownContent(
    rawText: String,
    markdownNode: ASTNode,
    linkDefinitions: ImmutableMap<String, String>,
    onLinkClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        MarkdownRenderNodeChildren(
            node = markdownNode,
            source = rawText,
            linkDefinitions = linkDefinitions,
            onLinkClick = onLinkClick,
        )
    }
}
