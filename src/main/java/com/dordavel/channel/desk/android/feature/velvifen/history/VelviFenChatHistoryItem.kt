/*
 * Draws one chat history row with the chat name as the title and a check icon at the end when the
 * entry is the current chat. Tap and long-press both hand the same history item back to the
 * caller, which decides what each gesture does.
 */
package com.dordavel.channel.desk.android.feature.velvifen.history

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ListItemContainer
import app.icons.Check
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

@Composable
fun VelviFenChatHistoryItem(
    history: VelviFenChatHistory,
    onClick: (VelviFenChatHistory) -> Unit,
    onLongClick: (VelviFenChatHistory) -> Unit,
    modifier: Modifier = Modifier
) {
    // Click handling is chained onto the caller's modifier, so the caller's size and padding
    // modifiers still apply to the clickable row.
    ListItemContainer(
        modifier = modifier.combinedClickable(
            onClick = { onClick(history) },
            onLongClick = { onLongClick(history) }
        ),
        center = {
            Text(
                text = history.name.takeIf { !it.isNullOrEmpty() } ?: "New Chat",
                color = BezierTheme.colors.textPrimary,
                fontSize = 16.sp
            )
        },
        trailing = {
            if (history.isCurrentChat) {
                // contentDescription is null, so accessibility services treat the check icon as
                // decoration.
                Icon(
                    imageVector = BezierIcons.Check.imageVector,
                    contentDescription = null,
                    tint = BezierTheme.colors.iconPrimary,
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    )
}
