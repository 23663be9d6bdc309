/*
 * Channel rows by id, observed or read once and null when absent; inserts use the default abort,
 * so an existing id throws.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.entity.ChannelEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ChannelDao {

  @Query("SELECT * FROM channel WHERE id = :id")
  fun observeById(id: String): Flow<ChannelEntity?>

  @Query("SELECT * FROM channel WHERE id = :id")
  suspend fun getById(id: String): ChannelEntity?

  @Insert
  suspend fun insert(channel: ChannelEntity)

  @Insert
  suspend fun insertAll(channels: List<ChannelEntity>)
}
