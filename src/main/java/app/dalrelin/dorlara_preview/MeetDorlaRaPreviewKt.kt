/*
 * Shows recent instant chat messages as a fixed, bottom-anchored column that the user cannot
 * scroll. Text messages become preview rows that report back through onMessageFadedOut, and
 * new-message markers draw nothing.
 */
package app.dalrelin.dorlara_preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dormedex.MessageItem2
import kotlinx.collections.immutable.ImmutableList

@Composable
fun MeetDorlaRaPreviewSection(
    instantMeetMessages: ImmutableList<MessageItem2>,
    onMessageFadedOut: (MessageItem2.Text) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier,
        reverseLayout = true,
        verticalArrangement = Arrangement.spacedBy(6.dp),
        userScrollEnabled = false,
    ) {
        items(
            count = instantMeetMessages.size,
            key = { index ->
                val hash = instantMeetMessages[index].hashCode()
                "$hash-${(0 until index).count { instantMeetMessages[it].hashCode() == hash }}"
            },
        ) { index ->
            when (val messageItem = instantMeetMessages[index]) {
                is MessageItem2.Text -> MeetDorlaRaPreviewMessage(
                    instantMeetMessageText = messageItem,
                    onFadedOut = onMessageFadedOut,
                )

                // This branch emits nothing, but it still takes up an item slot and its spacing.
                MessageItem2.NewMessage -> Unit
            }
        }
    }
}
