/*
 * Renders markdown list nodes as indented Compose columns. Both list functions keep only the
 * children whose type equals MarkdownElementTypes.LIST_ITEM and pass each one to listItem with a numbered or bullet prefix.
 * listItem draws the prefix beside a column and passes the item node, source, link definitions and
 * click callback unchanged to MarkdownRenderNodeChildren.
 */
package app.markdown

import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.ast.ASTNode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.BezierTheme
import feature.velvifen.composable.MarkdownRenderNodeChildren

@Composable
fun orderedList(
    node: ASTNode,
    source: String,
    linkDefinitions: Map<String, String>,
    onLinkClick: (href: String) -> Unit
) {
    Column(
        modifier = Modifier.padding(start = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The counter advances only for kept children, so children of other types leave no gaps:
        // three kept items get "1. ", "2. " and "3. " even if other nodes sit between them.
        var index = 1
        node.children.filter { it.type == MarkdownElementTypes.LIST_ITEM }.forEach { item ->
            listItem(
                node = item,
                source = source,
                prefix = "$index. ",
                linkDefinitions = linkDefinitions,
                onLinkClick = onLinkClick,
            )
            index++
        }
    }
    // The spacer sits outside the indented column, so the 8dp gap is not indented and is added
    // even when no children are kept.
    Spacer(modifier = Modifier.height(8.dp))
}

@Composable
fun unorderedList(
    node: ASTNode,
    source: String,
    linkDefinitions: Map<String, String>,
    onLinkClick: (href: String) -> Unit
) {
    Column(
        modifier = Modifier.padding(start = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Every kept item gets the same bullet prefix and appears in node.children order.
        node.children.filter { it.type == MarkdownElementTypes.LIST_ITEM }.forEach { item ->
            listItem(
                node = item,
                source = source,
                prefix = "• ",
                linkDefinitions = linkDefinitions,
                onLinkClick = onLinkClick
            )
        }
    }
    Spacer(modifier = Modifier.height(8.dp))
}

@Composable
private fun listItem(
    node: ASTNode,
    source: String,
    prefix: String,
    linkDefinitions: Map<String, String>,
    onLinkClick: (href: String) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Alignment.Top keeps the prefix level with the first line of a multi-line item.
        Text(
            text = prefix,
            color = BezierTheme.getColorsV3().text,
            fontSize = 16.sp
        )
        // This column stacks whatever MarkdownRenderNodeChildren emits to the right of the prefix rather than below
        // it.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MarkdownRenderNodeChildren(
                node = node,
                source = source,
                linkDefinitions = linkDefinitions,
                onLinkClick = onLinkClick
            )
        }
    }
}
