/*
 * Renders one past search query as a list row, with a cancel icon that deletes it. The caller's
 * modifier gets the standard list-item padding, and the row's item layout comes from the shared
 * itemContent value.
 */
package com.dordavel.channel.desk.android.feature.blocked_user.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import app.icons.Cancel
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

@Composable
fun BlockedUserSearchHistoryItem(
    query: String,
    onDeleteClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the 20dp cancel icon is clickable, so a tap on the query text never calls
    // onDeleteClick. maxLines = 1 keeps a long query on a single line, and the icon's null
    // contentDescription gives it no spoken label.
    ListItemContainer(
        modifier = modifier.addListItemPadding(),
        leading = BlockedUserSearchItemComposables.itemContent,
        center = {
            Text(
                text = query,
                color = BezierTheme.colorsV3.listItemText,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        },
        trailing = {
            Icon(
                imageVector = ThemeDefaults.Cancel.imageVector,
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .clickable(onClick = onDeleteClick),
                tint = BezierTheme.colorsV3.listItemIcon
            )
        }
    )
}
