/*
 * Adds the chat tag tree to a lazy list: one outline row per tag, with the children of an opened
 * tag below it, one step further in. A tap on a row opens that tag's chats; the arrow of a tag with
 * children opens or closes it and hands the whole tree, with that one flag flipped, to
 * onTagsReorder.
 */
package app.chat.state2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.OutlineItem
import app.bezier.component.TreeNodeState
import app.ui.theme.BezierTheme

fun LazyListScope.chatTagList(
    tags: List<ChatTagNode>,
    onTagClick: (ChatTagNode) -> Unit,
    onTagsReorder: (List<ChatTagNode>) -> Unit,
) {
    fun addNodes(nodes: List<ChatTagNode>, indent: Int) {
        nodes.forEach { tag ->
            item(key = tag.key to "chatTag") {
                OutlineItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onTagClick(tag) }
                        .padding(horizontal = 10.dp),
                    nodeState = when {
                        tag.children.isEmpty() -> TreeNodeState.Leaf
                        tag.isOpened -> TreeNodeState.Expanded
                        else -> TreeNodeState.Collapsed
                    },
                    indent = indent,
                    clickAction = { onTagsReorder(toggleOpened(tags, tag.key)) },
                ) {
                    Text(
                        text = "${tag.name} ${tag.count}",
                        color = BezierTheme.colors.textPrimary,
                        fontSize = 16.sp,
                    )
                }
            }
            if (tag.isOpened) addNodes(tag.children, indent + 1)
        }
    }
    addNodes(tags, 0)
}

private fun toggleOpened(nodes: List<ChatTagNode>, key: String): List<ChatTagNode> = nodes.map { node ->
    if (node.key == key) node.copy(isOpened = !node.isOpened)
    else node.copy(children = toggleOpened(node.children, key))
}
