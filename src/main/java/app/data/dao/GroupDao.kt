/*
 * Group rows per channel, read as a capped list or as one observed group, and written by insert or
 * deleted by id.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.GroupEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface GroupDao {

  /**
   * Backticks are needed because group is an SQL keyword; at most 1000 rows are emitted, highest
   * id first.
   */
  @Query("SELECT * FROM `group` WHERE channel_id = :channelId ORDER BY id DESC LIMIT 1000")
  fun observeGroups(channelId: String): Flow<List<GroupEntity>>

  /**
   * The signature takes channelId before chatId; chatId is matched against the id column.
   */
  @Query("SELECT * FROM `group` WHERE id = :chatId AND channel_id = :channelId")
  fun observeGroup(channelId: String, chatId: String): Flow<GroupEntity?>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(group: GroupEntity)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertAll(groups: List<GroupEntity>)

  @Query("DELETE FROM `group` WHERE id = :id AND channel_id = :channelId")
  suspend fun deleteGroup(channelId: String, id: String)
}
