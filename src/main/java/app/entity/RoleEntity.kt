/*
 * Immutable record of a channel role: its type, granted permissions, optional description and
 * optional update time.
 */
package app.entity

import io.channel.desk.android.domain.enumerate.RoleType
import io.channel.desk.android.domain.model.Permission

data class RoleEntity (
    val id: String,

    val channelId: String,

    val name: String,

    val description: String?,

    val type: RoleType,

    val permissions: Set<Permission>,

    val updatedAt: Long?
)
