/*
 * Defines a serializable role entity scoped to a channel, carrying a set of permissions.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.entity.Entity
import io.channel.desk.android.domain.enumerate.RoleType
import kotlinx.serialization.Serializable

/**
 * When these fields are absent from the input, type decodes as RoleType._Unknown and updatedAt
 * decodes as null.
 */
@Serializable
data class Role(
    override val id: String,
    val channelId: String,
    val name: String,
    val description: String?,
    val type: RoleType = RoleType._Unknown,
    val permissions: Set<Permission>,
    val updatedAt: Long? = null,
) : Entity
