/*
 * Serves a channel's bill setting from a local store, which a remote fetch refreshes by writing
 * into it. Observers of the local flow therefore see each successful remote read.
 */
package repository

import io.channel.desk.android.domain.model.BillSetting
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import app.teamchat.repository.BillSettingRepository as LocalBillSettingDataSource
import app.channel.remote.BillSettingDataSource

class BillSettingRepositoryImpl(
    private val localBillSettingDataSource: LocalBillSettingDataSource,
    private val remoteBillSettingDataSource: BillSettingDataSource
) : BillSettingRepository {
    private suspend fun saveBillSetting(billSetting: BillSetting) {
        localBillSettingDataSource.saveBillSetting(billSetting)
    }

    override fun observeBillSetting(channelId: String): Flow<BillSetting> {
        return localBillSettingDataSource.observeBillSetting(channelId).filterNotNull()
    }

    /**
     * Reads only what an earlier fetch stored; null before the first one.
     */
    override suspend fun getBillSetting2(channelId: String): BillSetting? {
        return localBillSettingDataSource.fetchBillSetting(channelId)
    }

    override suspend fun fetchBillSetting(channelId: String): BillSetting? {
        // Fetches from remote and caches the result locally
        val billSetting = remoteBillSettingDataSource.getBillSetting(channelId)
            .billSetting ?: return null
        saveBillSetting(billSetting)
        return billSetting
    }
}
