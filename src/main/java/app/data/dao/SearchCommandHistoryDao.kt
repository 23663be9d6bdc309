/*
 * Search command history per channel, filtered by a set of types and listed newest updated_at
 * first. Insert uses REPLACE, so storing an entry whose primary key already exists overwrites that
 * row instead of adding a second one.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.SearchCommandHistoryEntity
import io.channel.desk.android.domain.model.local.SearchCommandHistory
import kotlinx.coroutines.flow.Flow

@Dao
interface SearchCommandHistoryDao {

  /**
   * An empty types list matches no rows; the Flow emits again on every change to the table.
   */
  @Query("SELECT * FROM search_command_history WHERE channel_id = :channelId AND type IN(:types) ORDER BY updated_at DESC")
  fun observeByTypes(channelId: String, types: List<SearchCommandHistory.Type>): Flow<List<SearchCommandHistoryEntity>>

  @Query("SELECT * FROM search_command_history WHERE channel_id = :channelId AND type IN(:types) ORDER BY updated_at DESC")
  suspend fun getByTypes(channelId: String, types: List<SearchCommandHistory.Type>): List<SearchCommandHistoryEntity>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(searchCommandHistory: SearchCommandHistoryEntity)

  @Delete
  suspend fun delete(searchCommandHistory: SearchCommandHistoryEntity)
}
