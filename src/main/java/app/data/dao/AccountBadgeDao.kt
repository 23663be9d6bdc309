/*
 * Keeps each account's badge row in account_badge; replace clears the account's badge and inserts
 * the new one if given, both in one transaction.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import app.entity.AccountBadgeEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class AccountBadgeDao {

  /**
   * The nullable Flow emits null while no row matches the account.
   */
  @Query("SELECT * FROM account_badge WHERE account_id = :accountId")
  abstract fun observeByAccount(accountId: String): Flow<AccountBadgeEntity?>

  @Insert
  abstract suspend fun insert(accountBadge: AccountBadgeEntity)

  @Query("DELETE FROM account_badge WHERE account_id = :accountId")
  abstract suspend fun deleteByAccount(accountId: String)

  /**
   * Passing null only removes the account's badge, so observers then receive null.
   */
  @Transaction
  open suspend fun replace(accountId: String, accountBadge: AccountBadgeEntity?) {
    deleteByAccount(accountId)
    if (accountBadge != null) {
      insert(accountBadge)
    }
  }
}
