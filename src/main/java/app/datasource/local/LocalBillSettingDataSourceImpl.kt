/*
 * Caches bill settings per channel in a local DAO. Reads look them up by channel ID, either once
 * or as a stream that re-maps each emission. Deletion instead goes by the setting's own ID.
 */
package app.datasource.local

import app.data.dao.BillSettingDao
import app.entity.toBillSetting
import app.entity.toBillSettingEntity
import app.teamchat.repository.BillSettingRepository
import io.channel.desk.android.domain.model.BillSetting
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LocalBillSettingDataSourceImpl(
    private val billSettingDao: BillSettingDao
) : BillSettingRepository {
    override fun observeBillSetting(channelId: String): Flow<BillSetting?> {
        // A null row stays null in the stream, so a channel with nothing cached emits null instead
        // of failing.
        return billSettingDao.observeByChannel(channelId).map { it?.toBillSetting() }
    }

    override suspend fun fetchBillSetting(channelId: String): BillSetting? {
        return billSettingDao.getByChannel(channelId)?.toBillSetting()
    }

    override suspend fun deleteBillSetting(id: String) {
        billSettingDao.delete(id)
    }

    override suspend fun saveBillSetting(billSetting: BillSetting) {
        billSettingDao.insert(billSetting.toBillSettingEntity())
    }
}
