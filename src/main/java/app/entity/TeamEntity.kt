/*
 * Stores a team's channel, name, icon, auto-assign option, managers and linked channel operation.
 * It also keeps a removal flag and nullable creation and update times.
 */
package app.entity

import io.channel.desk.android.domain.enumerate.AutoAssignOption

data class TeamEntity(
    val id: String,

    val channelId: String,

    val name: String,

    val icon: String,

    val autoAssignOption: AutoAssignOption,

    val removed: Boolean,

    val createdAt: Long?,

    val managerIds: List<String>?,

    val channelOperationId: String,

    val updatedAt: Long?,
)
