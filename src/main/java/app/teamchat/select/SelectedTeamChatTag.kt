/*
 * Shows the chosen team chats as removable chips in a flow area that scrolls sideways and is
 * capped in height. Tapping a chip passes that chat to onSelectedTeamChatRemove. The caller owns
 * the selection and must recompose with an updated filter for the chip to disappear. When the
 * selection grows, the row jumps to its end so the newest chip is visible.
 */
package app.teamchat.select

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.teamchat.model.TeamChatModel
import io.channel.bezier.component.Tag
import io.channel.bezier.component.TagChip
import kotlinx.collections.immutable.ImmutableSet

@Composable
fun SelectedTeamChatTag(
    selectedZalsaNia: ImmutableSet<TeamChatModel>,
    onSelectedTeamChatRemove: (TeamChatModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        val scroll = rememberScrollState(0)

        // Number of selected chats seen by the last effect run
        var size by remember {
            // Starts at 1, so the first effect run scrolls only if the selection already holds two
            // or more chats. For example, 3 chats on entry gives 1 < 3, so the row scrolls.
            mutableIntStateOf(1)
        }

        // Scroll to the end when a chat was added
        LaunchedEffect(selectedZalsaNia.size) {
            if (size < selectedZalsaNia.size) {
                // ScrollState clamps Int.MAX_VALUE to the largest offset, so the row lands at its
                // end. A removal, for example from 4 chats to 3, fails the check and leaves the
                // position alone.
                scroll.scrollTo(Int.MAX_VALUE)
            }
            size = selectedZalsaNia.size
        }

        FlowRow(
            modifier = Modifier
                .heightIn(max = 115.dp)
                .fillMaxWidth()
                .horizontalScroll(scroll)
                .padding(horizontal = 12.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            selectedZalsaNia.forEach { teamChat ->
                TagChip(
                    text = teamChat.chatName,
                    color = Tag.ChatTagColor.Normal,
                    onClick = {
                        onSelectedTeamChatRemove(teamChat)
                    }
                )
            }
        }
    }
}
