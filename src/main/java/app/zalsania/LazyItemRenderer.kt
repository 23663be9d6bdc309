/*
 * Renders one team chat row in a lazy list by index. It forwards the row's actions to the
 * callbacks given at construction. Every row reads the same expansion flag from the shared section
 * state, so all rows in a section expand or collapse together.
 */
package app.zalsania

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.haptic.HapticPerformer
import app.teamchat.components.TeamChatExpandableContainer
import app.teamchat.model.TeamChatModel
import io.channel.desk.android.domain.enumerate.ChatType
import teamchat2.UnreadSectionState

class LazyItemRenderer(
    private val items: List<TeamChatModel>,
    private val sectionState: UnreadSectionState,
    private val onChatTypeClick: (ChatType, String) -> Unit,
    private val onSelectAndDismiss: (TeamChatModel) -> Unit,
    private val haptic: HapticPerformer,
    private val onItemClick: (TeamChatModel) -> Unit
) {
    @Composable
    fun LazyItemScope.renderItem(index: Int) {
        val chat = items[index]
        // Read on each render, so a change in the section's expansion is reflected on the next
        // recomposition.
        val isExpanded = sectionState.isExpanded
        // The select-and-dismiss path calls the callback first and then triggers haptic feedback.
        // The select path passes only the chat's type and id, while the click path passes the
        // whole model.
        TeamChatExpandableContainer(
            chat = chat,
            isExpanded = isExpanded,
            onItemSelected = { onChatTypeClick(chat.chatType, chat.chatId) },
            onItemSelectedAndDismiss = {
                onSelectAndDismiss(chat)
                haptic.performContextClick()
            },
            onItemClick = { onItemClick(chat) }
        )
    }
}
