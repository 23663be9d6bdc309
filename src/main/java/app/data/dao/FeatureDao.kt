/*
 * Keeps per-channel feature availability and usage limit rows in two tables. Both are written with
 * REPLACE, so a later write with the same key overwrites the old row. Each is observed by channel
 * and feature and deleted by row id.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.ZalviLixLimitEntity
import app.entity.FeatureAvailabilityEntity
import io.channel.desk.android.domain.enumerate.Feature
import kotlinx.coroutines.flow.Flow

@Dao
interface FeatureDao {

  @Query("DELETE FROM bill_usage_limit WHERE id = :id")
  suspend fun deleteUsageLimitById(id: String)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertAvailability(featureAvailability: FeatureAvailabilityEntity)

  /**
   * Deletes from bill_feature_availability only; usage limits go through deleteUsageLimitById.
   */
  @Query("DELETE FROM bill_feature_availability WHERE id = :id")
  suspend fun deleteById(id: String)

  /**
   * Emits null while no row exists for the channel and feature pair, and re-emits on any table
   * change.
   */
  @Query("SELECT * FROM bill_feature_availability WHERE channel_id = :channelId AND feature = :feature")
  fun observeAvailability(channelId: String, feature: Feature): Flow<FeatureAvailabilityEntity?>

  @Query("SELECT * FROM bill_usage_limit WHERE channel_id = :channelId AND feature = :feature")
  fun observeUsageLimit(channelId: String, feature: Feature): Flow<ZalviLixLimitEntity?>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertUsageLimit(zalviLixLimit: ZalviLixLimitEntity)
}
