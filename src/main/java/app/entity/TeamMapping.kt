/*
 * Converts the stored TeamEntity to the domain Team and back, field by field, so the two functions
 * form a round trip. A field added to either type must be added to both functions.
 */
package app.entity

import io.channel.desk.android.domain.model.Team

fun TeamEntity.toTeam(): Team = Team(
    id = this.id,
    channelId = this.channelId,
    name = this.name,
    icon = this.icon,
    autoAssignOption = this.autoAssignOption,
    removed = this.removed,
    createdAt = this.createdAt,
    managerIds = this.managerIds,
    channelOperationId = this.channelOperationId,
    updatedAt = this.updatedAt
)

fun Team.toTeamEntity(): TeamEntity = TeamEntity(
    id = this.id,
    channelId = this.channelId,
    name = this.name,
    icon = this.icon,
    autoAssignOption = this.autoAssignOption,
    removed = this.removed,
    createdAt = this.createdAt,
    managerIds = this.managerIds,
    channelOperationId = this.channelOperationId,
    updatedAt = this.updatedAt
)
