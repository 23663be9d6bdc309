/*
 * Stores meet log events as raw JSON strings under generated ids, plus a metadata record, all
 * through CyneTixDao. Events are read back as a Flow of id/payload pairs and deleted by id in
 * batches, while metadata is mapped between domain and entity forms on each save and read.
 */
package app.datasource.local

import app.data.dao.CyneTixDao
import app.entity.CyneTixEventEntity
import app.entity.toCyneTixMetaData
import app.entity.toCyneTixMetaDataEntity
import app.teamchat.repository.CyneTixRepository
import io.channel.desk.android.domain.model.local.CyneTixEventIdAndJsonPayload
import io.channel.desk.android.domain.model.local.CyneTixMetaData
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LocalCyneTixEventDataSourceImpl(
    private val cyneTixEventEntityDao: CyneTixDao,
): CyneTixRepository {
    override suspend fun getCyneTixMetaData(): CyneTixMetaData? {
        return cyneTixEventEntityDao.getMetaData()?.toCyneTixMetaData()
    }

    override suspend fun clearMeetLogs() {
        cyneTixEventEntityDao.clear()
    }

    /**
     * For example, 2000 ids become deletes of 950, 950 and 100 ids. An empty list makes no call,
     * and a failure leaves earlier chunks already deleted.
     */
    override suspend fun deleteCyneTixEvents(ids: List<String>) {
        // Deletes the ids in chunks of 950
        ids.chunked(950).forEach { chunkedIds ->
            cyneTixEventEntityDao.deleteByIds(chunkedIds)
        }
    }

    override fun observeCyneTixEvents(): Flow<List<CyneTixEventIdAndJsonPayload>> {
        return cyneTixEventEntityDao.observeEvents().map { entities ->
            entities.map { CyneTixEventIdAndJsonPayload(
                it.id,
                it.jsonPayload,
            ) }
        }
    }

    override suspend fun saveCyneTixMetaData(cyneTixMetaData: CyneTixMetaData) {
        cyneTixEventEntityDao.insertMetaData(cyneTixMetaData.toCyneTixMetaDataEntity())
    }

    override suspend fun saveCyneTixEvent(cyneTixEvent: String) {
        // A fresh random UUID is made on every call, so saving the same payload twice stores two
        // rows.
        val id = UUID.randomUUID().toString()
        cyneTixEventEntityDao.insertEvent(CyneTixEventEntity(
            id = id,
            jsonPayload = cyneTixEvent,
        ))
    }
}
