/*
 * Room row in the online table, keyed by id, where personType and personId may be null.
 */
package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "online")
data class OnlineEntity(
    @PrimaryKey
    val id: String,
    val channelId: String,
    val personType: String?,
    val personId: String?,
)
