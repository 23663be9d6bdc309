/*
 * Stores user tags per channel, listed with the highest id first; replace swaps a channel's whole
 * tag set by deleting and then inserting inside one transaction.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import app.entity.UserTagEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface UserTagDao {

  @Query("SELECT * FROM user_tag WHERE channel_id = :channelId ORDER BY id DESC")
  fun observeByChannel(channelId: String): Flow<List<UserTagEntity>>

  @Query("DELETE FROM user_tag WHERE channel_id = :channelId")
  suspend fun deleteByChannel(channelId: String)

  @Insert
  suspend fun insert(userTag: UserTagEntity)

  @Insert
  suspend fun insertAll(userTags: List<UserTagEntity>)

  /**
   * Because both steps share one transaction, observers never see the channel empty in between; an
   * empty list leaves the channel with no tags.
   */
  @Transaction
  suspend fun replace(channelId: String, userTags: List<UserTagEntity>) {
    deleteByChannel(channelId)
    insertAll(userTags)
  }
}
