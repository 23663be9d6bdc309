/*
 * Defines the Room table for team chat sections, one row per section id, with indexes for lookups
 * by channel and by manager.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import io.channel.desk.android.domain.enumerate.TeamChatSectionType

/**
 * Both indexes are non-unique, so one channel or manager can own many sections.
 */
@Entity(
    tableName = "team_chat_section",
    indices = [
        Index(name = "team_chat_section_ch_id_idx", value = ["channel_id"]),
        Index(name = "team_chat_section_man_id_idx", value = ["manager_id"]),
    ]
)
/**
 * The rank column holds each section's rank. The updated_at column may be null.
 */
data class TeamChatSectionEntity(
    @PrimaryKey
    @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "channel_id") val channelId: String,
    @ColumnInfo(name = "manager_id") val managerId: String,
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "icon") val icon: String,
    @ColumnInfo(name = "rank") val rank: Long,
    @ColumnInfo(name = "type") val type: TeamChatSectionType,
    @ColumnInfo(name = "updated_at") val updatedAt: Long?,
)
