/*
 * Defines the Room table of users, with one row per user keyed by userId. Each row holds profile,
 * location, subscription and activity fields. Most of these are nullable, so a row can still be
 * written when those values are absent.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import io.channel.desk.android.domain.model.AnyMap
import io.channel.desk.android.domain.model.User

/**
 * Each index covers a single column, supporting lookups or ordering by name, channel, veilId,
 * unifiedId, creation time and last-seen time.
 */
@Entity(
    tableName = "users",
    indices = [
        Index(value = ["userId"],),
        Index(value = ["name"],),
        Index(value = ["channelId"],),
        Index(value = ["veilId"],),
        Index(value = ["unifiedId"],),
        Index(value = ["createdAt"]),
        Index(value = ["lastSeenAt"]),
    ]
)
data class UserEntity(
    @PrimaryKey
    @ColumnInfo(name = "userId")
    val userId: String,
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "avatarUrl")
    val avatarUrl: String,
    @ColumnInfo(name = "channelId")
    val channelId: String,
    @ColumnInfo(name = "veilId")
    val veilId: String?,
    @ColumnInfo(name = "latitude")
    val latitude: Double?,
    @ColumnInfo(name = "longitude")
    val longitude: Double?,
    @ColumnInfo(name = "blocked")
    val blocked: Boolean?,

    @ColumnInfo(name = "country")
    val country: String?,
    @ColumnInfo(name = "city")
    val city: String?,
    @ColumnInfo(name = "language")
    val language: String?,
    @ColumnInfo(name = "timeZone")
    val timeZone: String?,
    @ColumnInfo(name = "province")
    val province: String?,

    @ColumnInfo(name = "createdAt")
    val createdAt: Long?,
    @ColumnInfo(name = "updatedAt")
    val updatedAt: Long?,
    @ColumnInfo(name = "hasPushToken")
    val hasPushToken: Boolean?,
    @ColumnInfo(name = "unsubscribed")
    val unsubscribed: Boolean?,
    @ColumnInfo(name = "unsubscribeEmail")
    val unsubscribeEmail: Boolean?,
    @ColumnInfo(name = "unsubscribeTexting")
    val unsubscribeTexting: Boolean?,
    @ColumnInfo(name = "sessionsCount")
    val sessionsCount: Int?,
    @ColumnInfo(name = "lastSeenAt")
    val lastSeenAt: Long?,

    @ColumnInfo(name = "tags")
    val tags: List<String>?,
    @ColumnInfo(name = "profile")
    val profile: AnyMap?,
    @ColumnInfo(name = "web")
    val web: AnyMap?,
    @ColumnInfo(name = "mobile")
    val mobile: AnyMap?,
    @ColumnInfo(name = "type")
    val type: User.Type?,

    @ColumnInfo(name = "emailQualified")
    val emailQualified: Boolean?,
    @ColumnInfo(name = "mobileNumberQualified")
    val mobileNumberQualified: Boolean?,

    @ColumnInfo(name = "unifiedId")
    val unifiedId: String?,
    @ColumnInfo(name = "hasChat")
    val hasChat: Boolean?,
    @ColumnInfo(name = "version")
    val version: Long?,

    @Ignore
    @ColumnInfo(name = "named")
    val named: Boolean? = null, // ignored
    @Ignore
    @ColumnInfo(name = "memberId")
    val memberId: String? = null, // ignored
)
