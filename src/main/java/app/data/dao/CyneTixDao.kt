/*
 * Holds meet log events plus metadata: events are observed as the whole table and removed by id,
 * while metadata is read, cleared and inserted separately.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.entity.CyneTixEventEntity
import app.entity.CyneTixMetaDataEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CyneTixDao {

  /**
   * Returns the first row, or null on an empty table.
   */
  @Query("SELECT * FROM meet_log_meta_data")
  suspend fun getMetaData(): CyneTixMetaDataEntity?

  @Query("DELETE FROM meet_log_meta_data")
  suspend fun clear()

  @Query("SELECT * FROM meet_log_event")
  fun observeEvents(): Flow<List<CyneTixEventEntity>>

  /**
   * Rows whose ids are not listed stay in the table.
   */
  @Query("DELETE FROM meet_log_event WHERE id IN(:ids)")
  suspend fun deleteByIds(ids: List<String>)

  @Insert
  suspend fun insertMetaData(cyneTixMetaData: CyneTixMetaDataEntity)

  @Insert
  suspend fun insertEvent(cyneTixEventEntity: CyneTixEventEntity)
}
