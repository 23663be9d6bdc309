/*
 * Reads and inserts manager rows, each with suspend one-shot and Flow variants. Channel queries
 * hide soft-deleted rows (is_deleted) unless the include flag is true, and the list queries also
 * drop rows that fail an invitation test. Lists come ordered by id ascending.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.entity.ManagerEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ManagerDao {

  /**
   * Matches only by id, so soft-deleted managers are returned too.
   */
  @Query("SELECT * FROM manager WHERE id = :id")
  abstract suspend fun getById(id: String): ManagerEntity?

  @Query("SELECT * FROM manager WHERE channel_id = :channelId AND account_id = :accountId AND (is_deleted = 0 OR :includeDeleted = 1)")
  abstract suspend fun getByChannelAndAccount(channelId: String, accountId: String, includeDeleted: Boolean): ManagerEntity?

  @Query("""
    SELECT * FROM manager
    WHERE (is_deleted = 0 OR :includeDelete = 1)
      AND channel_id = :channelId
      AND account_id = :accountId
  """)
  /**
   * Room binds the Boolean as 1 or 0: with includeDelete false and is_deleted 1 both OR branches
   * fail and the row is skipped; with true every row passes that test.
   */
  abstract suspend fun getActiveByChannelAndAccount(
    channelId: String,
    accountId: String,
    includeDelete: Boolean,
  ): ManagerEntity?

  @Query("SELECT * FROM manager WHERE id = :id")
  abstract fun observeById(id: String): Flow<ManagerEntity?>

  @Query("SELECT * FROM manager WHERE channel_id = :channelId AND account_id = :accountId AND (is_deleted = 0 OR :includeDelete = 1)")
  abstract fun observeByChannelAndAccount(
    channelId: String,
    accountId: String,
    includeDelete: Boolean,
  ): Flow<ManagerEntity?>

  /**
   * Unlike the other list queries, no deletion or invitation filter applies here.
   */
  @Query("SELECT * FROM manager WHERE id IN(:managerIds)")
  abstract suspend fun getByIds(managerIds: List<String>): List<ManagerEntity>

  /**
   * A row with has_accepted_invitation = 0 and account_id equal to its email is dropped; every
   * other row passes the invitation test.
   */
  @Query("SELECT * FROM manager WHERE channel_id = :channelId AND (is_deleted = 0 OR :includeDelete = 1) AND (has_accepted_invitation = 1 OR account_id != manager.email) ORDER BY id ASC")
  abstract suspend fun getByChannel(channelId: String, includeDelete: Boolean): List<ManagerEntity>

  @Query("SELECT * FROM manager WHERE channel_id = :channelId AND (is_deleted = 0 OR :includeDelete = 1) AND (has_accepted_invitation = 1 OR account_id != manager.email) ORDER BY id ASC")
  abstract fun observeByChannel(channelId: String, includeDelete: Boolean): Flow<List<ManagerEntity>>

  /**
   * Applies the invitation filter but not the is_deleted one, so deleted managers still appear.
   */
  @Query("SELECT * FROM manager WHERE id IN(:managerIds) AND (has_accepted_invitation = 1 OR account_id != manager.email) ORDER BY id ASC")
  abstract fun observeByIds(managerIds: List<String>): Flow<List<ManagerEntity>>

  /**
   * Default abort strategy: one existing id makes the whole batch throw.
   */
  @Insert
  abstract suspend fun insertAll(managers: List<ManagerEntity>)

  @Insert
  abstract suspend fun insert(manager: ManagerEntity)
}
