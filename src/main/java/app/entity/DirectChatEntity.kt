/*
 * Declares the Room row for a direct chat, keyed by chatId and tied to a channel.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only the chatId primary key is indexed. The non-null managerIds list needs a registered type
 * converter and must be supplied on every insert.
 */
@Entity(tableName = "direct_chats")
data class DirectChatEntity(
    @PrimaryKey
    @ColumnInfo(name = "chatId")
    val chatId: String,
    @ColumnInfo(name = "channelId")
    val channelId: String,
    @ColumnInfo(name = "updatedAt")
    val updatedAt: Long?,
    @ColumnInfo(name = "createdAt")
    val createdAt: Long?,
    @ColumnInfo(name = "description")
    val description: String?,
    @ColumnInfo(name = "managerIds")
    val managerIds: List<String>,
    @ColumnInfo(name = "liveMeetId")
    val liveMeetId: String?,
)
