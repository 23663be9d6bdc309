/*
 * Declares a channel's bill setting as an observable flow or as one-shot nullable lookups.
 */
package repository

import io.channel.desk.android.domain.model.BillSetting
import kotlinx.coroutines.flow.Flow

interface BillSettingRepository {
    fun observeBillSetting(channelId: String): Flow<BillSetting>
    suspend fun getBillSetting2(channelId: String): BillSetting?
    suspend fun fetchBillSetting(channelId: String): BillSetting?
}
