/*
 * Converts section expand states between the domain model and the stored entity.
 */
package app.entity

import io.channel.desk.android.domain.model.local.TeamChatSectionExpandState

fun TeamChatSectionExpandStateEntity.toTeamChatSectionExpandState(): TeamChatSectionExpandState {
    return TeamChatSectionExpandState(
        channelId = channelId,
        managerId = managerId,
        teamChatSectionId = teamChatSectionId,
        isExpanded = isExpanded,
    )
}

/**
 * The id is built from the channel and the section only. For example, channelId c1 and section s2
 * give c1-s2 for every manager. toTeamChatSectionExpandState drops the id.
 */
fun TeamChatSectionExpandState.toTeamChatSectionExpandStateEntity(): TeamChatSectionExpandStateEntity {
    return TeamChatSectionExpandStateEntity(
        id = "$channelId-$teamChatSectionId",
        channelId = channelId,
        managerId = managerId,
        teamChatSectionId = teamChatSectionId,
        isExpanded = isExpanded,
    )
}
