/*
 * Shows the personal chat from the list UI state as a single row. It feeds that chat to two
 * callbacks: one receives the direct-chat type with the chat's id, and the other receives the full
 * chat model.
 */
package app.zalsania

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bezier.component.addListItemPadding
import app.teamchat.model.TeamChatModel
import io.channel.desk.android.domain.enumerate.ChatType
import teamchat2.TeamChatItem
import teamchat2.toTeamChatItemState

class ChatTypeItem(
    private val chatTypeCallback: (ChatType, String) -> Unit,
    private val state: TeamChatListUiState,
    private val chatCallback: (TeamChatModel) -> Unit
) {
    @Composable
    fun LazyItemScope.Item() {
        // The clickable modifier reports ChatType.DirectChat with the personal chat's id.
        // TeamChatItem's own onAvatarClick hands over the whole personal chat model instead.
        TeamChatItem(
            state = state.myPersonalChat.toTeamChatItemState(),
            modifier = Modifier
                .clickable(
                    onClick = { chatTypeCallback(ChatType.DirectChat, state.myPersonalChat.chatId) }
                )
                .addListItemPadding(),
            onAvatarClick = { chatCallback(state.myPersonalChat) }
        )
    }
}
