/*
 * Looks up bots by one id or many and inserts them; lookups give null or an empty list when
 * nothing matches.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.BotEntity

@Dao
abstract class BotDao {

  @Query("SELECT * FROM bot WHERE id = :id")
  abstract suspend fun getById(id: String): BotEntity?

  @Query("SELECT * FROM bot WHERE id IN(:ids)")
  abstract suspend fun getByIds(ids: List<String>): List<BotEntity>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract suspend fun insert(bot: BotEntity)

  /**
   * A bot whose id is already stored replaces the stored one.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract suspend fun insertAll(bots: List<BotEntity>)
}
