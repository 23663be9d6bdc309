/*
 * Wraps the markdown tree renderer in a Column that takes the caller's modifier, passing the raw
 * text, node, link table and click callback straight through to renderMarkdownNode.
 */
package feature.velvifen.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableMap
import o21.a_2

@Composable
internal fun renderMarkdownContent(
    rawText: String,
    markdownNode: a_2,
    linkDefinitions: ImmutableMap<String, String>,
    onLinkClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        renderMarkdownNode(
            document = markdownNode,
            rawText = rawText,
            linkDefinitions = linkDefinitions,
            onClickLink = onLinkClick,
        )
    }
}
