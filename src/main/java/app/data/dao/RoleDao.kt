/*
 * Role rows per channel: it lists a channel's roles with the highest id first, fetches one by
 * channel and id, and updates or inserts rows; replace swaps a channel's full role list in one
 * transaction.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.entity.RoleEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class RoleDao {

  @Query("SELECT * FROM role WHERE channel_id = :channelId ORDER BY id DESC")
  abstract fun observeRoles(channelId: String): Flow<List<RoleEntity>>

  @Query("SELECT * FROM role WHERE channel_id = :channelId ORDER BY id DESC")
  abstract suspend fun getRoles(channelId: String): List<RoleEntity>

  /**
   * Non-null variant; getRoleOrNull is the lookup for a role that may be absent.
   */
  @Query("SELECT * FROM role WHERE channel_id = :channelId AND id = :roleId")
  abstract suspend fun getRole(channelId: String, roleId: String): RoleEntity

  @Query("SELECT * FROM role WHERE channel_id = :channelId AND id = :roleId")
  abstract suspend fun getRoleOrNull(channelId: String, roleId: String): RoleEntity?

  @Update
  abstract suspend fun update(role: RoleEntity)

  @Insert
  abstract suspend fun insert(role: RoleEntity)

  @Insert
  abstract suspend fun insertAll(roles: List<RoleEntity>)

  @Query("DELETE FROM role WHERE channel_id = :channelId")
  abstract suspend fun deleteByChannel(channelId: String)

  /**
   * Deletes every role of the channel, then inserts the list; an empty list clears the channel,
   * and a duplicate key makes the insert throw and rolls back, keeping the old roles.
   */
  @Transaction
  open suspend fun replace(channelId: String, roles: List<RoleEntity>) {
    deleteByChannel(channelId)
    insertAll(roles)
  }
}
