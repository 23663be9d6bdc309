/*
 * Holds the state of the screen that adds chats to a team chat section: the target section, the
 * search query, the grouped chat items, the chosen chats and an optional bottom sheet. The two
 * derived values below are computed in the constructor. Because of that, each copy of the state
 * recomputes them, and they stay in step with their source fields.
 */
package com.dordavel.channel.desk.android.feature.team_chat_section_add_chats

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.toPersistentList
import io.channel.desk.android.domain.model.TeamChatSection
import app.teamchat.state.AddChatsSectionizedItemState
import app.teamchat.model.TeamChatModel

data class TeamChatSectionAddChatsUiState(
    val channelId: String,
    val targetTeamChatSection: TeamChatSection,
    val searchQuery: String,
    val sectionizedItemStates: ImmutableList<AddChatsSectionizedItemState>,
    val selectedChats: ImmutableSet<TeamChatModel>,
    val bottomSheetState: BottomSheetState? = null,
) {

    // Narrows each section to the chats whose name matches the query, then drops empty sections.
    val visibleItemStates: ImmutableList<AddChatsSectionizedItemState> = run {
        // A blank or whitespace-only query leaves each section's chats as they are. Sections with
        // no chats are dropped either way, so an empty section never appears, even without a
        // search.
        sectionizedItemStates.map { addChatsSectionizedItemState ->
                searchQuery
                    .takeUnless { it.isBlank() }
                    ?.let { query ->
                        addChatsSectionizedItemState.copy(
                            zalsaNia = addChatsSectionizedItemState.zalsaNia
                                    .filter {
                                        // Matching is a case-insensitive substring test: the query
                                        // "dev" keeps "Dev Team" and "devops" but drops "Design".
                                        it.chatName.contains(
                                            query,
                                            ignoreCase = true,
                                        )
                                    }.toPersistentList(),
                        )
                    }
                    ?: addChatsSectionizedItemState
            }
                .filter { it.zalsaNia.isNotEmpty() }.toPersistentList()
    }

    /**
     * Like visibleItemStates, this reflects the chosen chats of this state instance only.
     */
    val hasSelectedChats: Boolean = selectedChats.isNotEmpty()
}
