/*
 * Message rows by id, read once or observed; writes use REPLACE, so a message stored again
 * overwrites its earlier copy.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.MessageEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface MessageDao {

  @Query("SELECT * FROM message WHERE id = :messageId")
  suspend fun getById(messageId: String): MessageEntity?

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(messageEntity: MessageEntity)

  /**
   * Clashes are replaced row by row, so duplicate ids within one batch leave the last of them.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertAll(messageEntities: List<MessageEntity>)

  @Query("SELECT * FROM message WHERE id = :messageId")
  fun observeById(messageId: String): Flow<MessageEntity?>
}
