/*
 * Serves a channel's bill setting from a local store, which a remote fetch refreshes by writing
 * into it. Observers of the local flow therefore see each successful remote read.
 */
package repository

import io.channel.desk.android.domain.model.BillSetting
import kotlinx.coroutines.flow.Flow
import app.teamchat.repository.BillSettingRepository as LocalBillSettingDataSource
import app.channel.remote.BillSettingDataSource

class BillSettingRepositoryImpl(
    private val localBillSettingDataSource: LocalBillSettingDataSource,
    private val remoteBillSettingDataSource: BillSettingDataSource
) : BillSettingRepository {
    private suspend fun saveBillSetting(billSetting: BillSetting) {
        localBillSettingDataSource.saveBillSetting(billSetting)
    }

    override fun observeBillSetting(channelId: String): Flow<BillSetting?> {
        return localBillSettingDataSource.observeBillSetting(channelId)
    }

    /**
     * Unlike the remote getter, the local fetch returns a non-null setting.
     */
    override suspend fun getLocalBillSetting(channelId: String): BillSetting {
        return localBillSettingDataSource.fetchBillSetting(channelId)
    }

    override suspend fun getBillSetting(channelId: String): BillSetting? {
        // Fetches from remote and caches the result locally
        val billSetting = remoteBillSettingDataSource.getBillSetting(channelId)
            .billSetting ?: return null
        saveBillSetting(billSetting)
        return billSetting
    }
}
