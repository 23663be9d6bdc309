/*
 * Looks up, observes and inserts account rows by id; reads yield null when no account with that id
 * is stored.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.entity.AccountEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class AccountDao {

  @Query("SELECT * FROM account WHERE id = :id")
  abstract suspend fun getById(id: String): AccountEntity?

  @Query("SELECT * FROM account WHERE id = :id")
  abstract fun observeById(id: String): Flow<AccountEntity?>

  /**
   * The default abort strategy means an existing id throws instead of overwriting.
   */
  @Insert
  abstract suspend fun insert(account: AccountEntity)
}
