/*
 * Indexes a list of section expand states by section id for lookup by section.
 */
package app.teamchat.usecase

import io.channel.desk.android.domain.model.local.TeamChatSectionExpandState

data class TeamChatSectionExpandStateBundle(
    val expandStates: List<TeamChatSectionExpandState>
) {
    private val expandStateMap = expandStates
        .associate { teamChatSectionExpandState ->
            teamChatSectionExpandState.teamChatSectionId to teamChatSectionExpandState.isExpanded
        }

    fun isExpanded(
        sectionId: String
    ): Boolean {
        // Sections with no saved state count as expanded, and a repeated id keeps its last entry,
        // so [a=false, a=true] reads true.
        return expandStateMap[sectionId] ?: true
    }
}
