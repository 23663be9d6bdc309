/*
 * Describes a serializable team chat section entity tied to a channel and manager, ordered by rank
 * and typed.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.entity.Entity
import io.channel.desk.android.domain.enumerate.TeamChatSectionType
import kotlinx.serialization.Serializable

@Serializable
data class TeamChatSection(
    override val id: String,
    val channelId: String,
    val managerId: String,
    val title: String,
    val icon: String,
    val rank: Long,
    val type: TeamChatSectionType = TeamChatSectionType.Unknown,
    val updatedAt: Long? = null,
) : Entity
