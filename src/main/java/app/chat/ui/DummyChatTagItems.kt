/*
 * Renders a fixed, faded column of six sample tag rows, and every row sends its click to the same
 * onClickTag callback without saying which tag was tapped.
 */
package app.chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.bezier.component.OutlineItem
import app.bezier.component.TreeNodeState

@Composable
fun DummyChatTagItems(modifier: Modifier = Modifier, onClickTag: () -> Unit) {
        // The caller's modifier is extended rather than replaced, so its settings come before the
        // 10dp horizontal padding. The 0.4 alpha then fades every row in the column together.
        Column(
            modifier = modifier.padding(horizontal = 10.dp).alpha(.4f)
        ) {
          // clickable wraps the whole OutlineItem, so a tap anywhere on the row calls onClickTag
          // with no argument, and the callback cannot tell the rows apart.
          OutlineItem(
              modifier = Modifier.clickable { onClickTag.invoke() },
              nodeState = TreeNodeState.Leaf,
              content = { Text(text = "API 연동 2차") }
          )
          OutlineItem(
              modifier = Modifier.clickable { onClickTag.invoke() },
              nodeState = TreeNodeState.Leaf,
              content = { Text(text = "BOT 유지보수") }
          )
          // This is the only row with TreeNodeState.Expanded while the rest are Leaf. No child
          // rows follow it.
          OutlineItem(
              modifier = Modifier.clickable { onClickTag.invoke() },
              nodeState = TreeNodeState.Expanded,
              content = { Text(text = "모바일 API") }
          )
          // colorIndex = 1 is set here and on the next row. Rows that omit it get OutlineItem's
          // default.
          OutlineItem(
              modifier = Modifier.clickable { onClickTag.invoke() },
              nodeState = TreeNodeState.Leaf,
              indent = 1,
              content = { Text(text = "FEED-BACK") }
          )
          OutlineItem(
              modifier = Modifier.clickable { onClickTag.invoke() },
              nodeState = TreeNodeState.Leaf,
              indent = 1,
              content = { Text(text = "이슈처리") }
          )
          OutlineItem(
              modifier = Modifier.clickable { onClickTag.invoke() },
              nodeState = TreeNodeState.Leaf,
              content = { Text(text = "REQUEST") }
          )
        }
}
