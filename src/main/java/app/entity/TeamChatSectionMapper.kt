/*
 * Converts a team chat section between its domain model and entity form, copying the same eight
 * fields in each direction.
 */
package app.entity

import io.channel.desk.android.domain.model.TeamChatSection

/**
 * Field names match one to one, so a field added to either type must be copied here and in the
 * reverse function below.
 */
fun TeamChatSectionEntity.toTeamChatSection(): TeamChatSection {
    return TeamChatSection(
        id = id,
        channelId = channelId,
        managerId = managerId,
        title = title,
        icon = icon,
        rank = rank,
        type = type,
        updatedAt = updatedAt,
    )
}

fun TeamChatSection.toTeamChatSectionEntity(): TeamChatSectionEntity {
    return TeamChatSectionEntity(
        id = id,
        channelId = channelId,
        managerId = managerId,
        title = title,
        icon = icon,
        rank = rank,
        type = type,
        updatedAt = updatedAt,
    )
}
