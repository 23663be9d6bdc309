/*
 * Maps a role entity to and from the domain Role field by field, with null descriptions and
 * timestamps kept as is.
 */
package app.entity

import io.channel.desk.android.domain.model.Role

fun RoleEntity.toRole() = Role(
    id = id,
    channelId = channelId,
    name = name,
    description = description,
    type = type,
    permissions = permissions,
    updatedAt = updatedAt
)

fun Role.toRoleEntity() = RoleEntity(
    id = id,
    channelId = channelId,
    name = name,
    description = description,
    type = type,
    permissions = permissions,
    updatedAt = updatedAt
)
