/*
 * Converts the stored TeamEntity to the domain Team and back, field by field, so the two functions
 * form a round trip. A field added to either type must be added to both functions.
 */
package app.entity

import io.channel.desk.android.domain.model.Team

fun TeamEntity.toTeam(): Team = Team(
    id = this.getId(),
    channelId = this.getChannelId(),
    name = this.getName(),
    icon = this.getIcon(),
    autoAssignOption = this.getAutoAssignOption(),
    removed = this.isRemoved(),
    createdAt = this.getCreatedAt(),
    managerIds = this.getManagerIds(),
    channelOperationId = this.getChannelOperationId(),
    updatedAt = this.getUpdatedAt()
)

fun Team.toTeamEntity(): TeamEntity = TeamEntity(
    id = this.id,
    channelId = this.channelId,
    name = this.name,
    icon = this.icon,
    autoAssignOption = this.autoAssignOption,
    isRemoved = this.removed,
    createdAt = this.createdAt,
    managerIds = this.managerIds,
    channelOperationId = this.channelOperationId,
    updatedAt = this.updatedAt
)
