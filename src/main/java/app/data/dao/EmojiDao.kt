/*
 * Reads emoji snapshot rows, all at once or by name (null when none has it), and inserts them,
 * replacing a stored row with the same id.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.EmojiSnapshotEntity

@Dao
abstract class EmojiDao {

  @Query("SELECT * FROM emoji_snapshot")
  abstract suspend fun getAll(): List<EmojiSnapshotEntity>

  /**
   * If several rows share a name, Room returns the first row the query yields.
   */
  @Query("SELECT * FROM emoji_snapshot WHERE name = :name")
  abstract suspend fun getByName(name: String): EmojiSnapshotEntity?

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract suspend fun insert(emoji: EmojiSnapshotEntity)
}
