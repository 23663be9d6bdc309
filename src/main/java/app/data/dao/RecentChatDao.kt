/*
 * Room access to recent_chat rows scoped by channel: it inserts single rows, reads or observes a
 * channel's rows oldest first by updated_at, and wipes the whole table.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.entity.RecentChatEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface RecentChatDao {

  @Insert
  suspend fun insert(recentChatEntity: RecentChatEntity)

  @Query("SELECT * from recent_chat WHERE channel_id = :channelId ORDER BY updated_at asc")
  fun observeByChannel(channelId: String): Flow<List<RecentChatEntity>>

  @Query("SELECT * from recent_chat WHERE channel_id = :channelId ORDER BY updated_at asc")
  suspend fun getByChannel(channelId: String): List<RecentChatEntity>

  /**
   * Deletes rows of every channel, not just one.
   */
  @Query("DELETE FROM recent_chat")
  suspend fun clear()
}
