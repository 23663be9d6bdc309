/*
 * Copies groups between GroupEntity and the domain Group in both directions, passing every field
 * unchanged.
 */
package app.entity

import io.channel.desk.android.domain.model.Group

/**
 * scope already uses the domain Group.Scope enum in the entity, so it is copied as is and not
 * converted.
 */
fun GroupEntity.toGroup(): Group = Group(
    id = this.id,
    channelId = this.channelId,
    updatedAt = this.updatedAt,
    description = this.description,
    managerIds = this.managerIds,
    title = this.title,
    scope = this.scope,
    icon = this.icon,
    liveMeetId = this.liveMeetId
)

fun Group.toGroupEntity(): GroupEntity = GroupEntity(
    id = this.id,
    channelId = this.channelId,
    updatedAt = this.updatedAt,
    description = this.description,
    managerIds = this.managerIds,
    title = this.title,
    scope = this.scope,
    icon = this.icon,
    liveMeetId = this.liveMeetId
)
