/*
 * Stores a group's channel, managers, title, icon, scope and liveMeetId, matching the domain Group
 * field for field.
 */
package app.entity

import io.channel.desk.android.domain.model.Group

data class GroupEntity(
    val id: String,
    val channelId: String,
    val updatedAt: Long?,
    val description: String?,
    val managerIds: List<String>,
    val title: String?,
    val scope: Group.Scope,
    val icon: String?,
    val liveMeetId: String?
)
