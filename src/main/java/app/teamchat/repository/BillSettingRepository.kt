/*
 * Declares per-channel bill setting storage: a setting is observed or read by channel id, saved
 * whole, and removed by the setting's own id.
 */
package app.teamchat.repository

import io.channel.desk.android.domain.model.BillSetting
import kotlinx.coroutines.flow.Flow

interface BillSettingRepository {
    fun observeBillSetting(channelId: String): Flow<BillSetting?>

    suspend fun fetchBillSetting(channelId: String): BillSetting?

    suspend fun deleteBillSetting(id: String)

    suspend fun saveBillSetting(billSetting: BillSetting)
}
