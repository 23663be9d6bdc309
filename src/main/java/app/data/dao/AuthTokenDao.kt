/*
 * Stores auth tokens looked up by channel, manager and app together; insert with REPLACE
 * overwrites on a key clash, and clear drops every token.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.AuthTokenEntity

@Dao
interface AuthTokenDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(authTokenEntity: AuthTokenEntity)

  @Query("SELECT * FROM auth_token")
  suspend fun getAll(): List<AuthTokenEntity>

  /**
   * All three ids must match; null when none does, and only the first row if several do.
   */
  @Query("SELECT * FROM auth_token WHERE channel_id = :channelId AND manager_id = :managerId AND app_id = :appId")
  suspend fun getByChannelManagerApp(channelId: String, managerId: String, appId: String): AuthTokenEntity?

  @Delete
  suspend fun delete(authTokenEntity: AuthTokenEntity)

  @Query("DELETE from auth_token")
  suspend fun clear()
}
