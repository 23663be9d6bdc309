/*
 * Search history per channel and search type. REPLACE insert refreshes an existing entry,
 * observeByType shows the 13 most recently updated, and rows can be removed by entity or by exact
 * query text.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.SearchHistoryEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class SearchHistoryDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract suspend fun insert(searchHistory: SearchHistoryEntity)

  /**
   * Older rows stay in the table; this query simply does not emit them.
   */
  @Query("SELECT * FROM search_history WHERE channel_id = :channelId AND search_type = :searchType ORDER BY updated_at DESC LIMIT 13")
  abstract fun observeByType(channelId: String, searchType: String): Flow<List<SearchHistoryEntity>>

  @Delete
  abstract suspend fun delete(searchHistory: SearchHistoryEntity)

  /**
   * Query text must match exactly, so a case or whitespace difference leaves the row in place.
   */
  @Query("DELETE FROM search_history WHERE channel_id = :channelId AND search_type = :searchType AND query = :query")
  abstract suspend fun deleteByQuery(channelId: String, searchType: String, query: String)
}
