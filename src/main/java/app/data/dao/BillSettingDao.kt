/*
 * Bill settings read per channel; REPLACE insert overwrites the stored row on a primary key clash,
 * and delete removes by channel.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.BillSettingEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class BillSettingDao {

  @Query("SELECT * FROM bill_setting WHERE channel_id = :channelId")
  abstract fun observeByChannel(channelId: String): Flow<BillSettingEntity?>

  @Query("SELECT * FROM bill_setting WHERE channel_id = :channelId")
  abstract suspend fun getByChannel(channelId: String): BillSettingEntity?

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract suspend fun insert(billSetting: BillSettingEntity)

  /**
   * The id parameter is compared with channel_id, not with a row id.
   */
  @Query("DELETE FROM bill_setting WHERE channel_id = :id")
  abstract suspend fun delete(id: String)
}
