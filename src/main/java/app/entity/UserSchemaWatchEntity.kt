/*
 * Room row in user_schema_watch, keyed by id, holding a channel key's rank and its profileWatch
 * and masking flags.
 */
package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_schema_watch")
data class UserSchemaWatchEntity(
    @PrimaryKey
    val id: String,
    val channelId: String,
    val key: String,
    val rank: Long,
    val profileWatch: Boolean,
    val masking: Boolean
)
