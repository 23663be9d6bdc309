/*
 * Manager badges keyed by manager id, observed singly or in batches. replace covers one manager
 * and replaceAll the whole table. Each runs as a transaction, so a delete and its follow-up insert
 * land together or not at all.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import app.entity.ManagerBadgeEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ManagerBadgeDao {

  @Query("SELECT * FROM manager_badge WHERE manager_id = :managerId")
  abstract suspend fun getByManager(managerId: String): ManagerBadgeEntity?

  @Query("SELECT * FROM manager_badge WHERE manager_id = :managerId")
  abstract fun observeByManager(managerId: String): Flow<ManagerBadgeEntity?>

  /**
   * Room binds one placeholder per id in the list; an empty list matches no rows.
   */
  @Query("SELECT * FROM manager_badge WHERE manager_id IN(:managerIds)")
  abstract fun observeByManagers(managerIds: List<String>): Flow<List<ManagerBadgeEntity>>

  @Insert
  abstract suspend fun insert(managerBadge: ManagerBadgeEntity)

  @Insert
  abstract suspend fun insertAll(managerBadges: List<ManagerBadgeEntity>)

  @Query("DELETE FROM manager_badge WHERE manager_id = :managerId")
  abstract suspend fun deleteByManager(managerId: String)

  @Transaction
  open suspend fun replace(managerId: String, managerBadge: ManagerBadgeEntity?) {
    deleteByManager(managerId)
    if (managerBadge != null) {
      insert(managerBadge)
    }
  }

  @Query("DELETE FROM manager_badge")
  abstract suspend fun clear()

  /**
   * Clears badges of every manager, not only those listed; null leaves the table empty, and a
   * failing insert rolls back the clear too.
   */
  @Transaction
  open suspend fun replaceAll(managerBadges: List<ManagerBadgeEntity>?) {
    clear()
    if (managerBadges != null) {
      insertAll(managerBadges)
    }
  }
}
