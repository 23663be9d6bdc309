/*
 * Serves operator statuses and status type presets from local storage by implementing
 * OperatorStatusRepository over two DAOs. Every method converts between domain models and
 * entities, so callers never handle entity types. Suspend methods do one-shot reads and writes,
 * while the Flow methods re-map each value the DAO emits.
 */
package app.datasource.local

import app.data.dao.OperatorStatusDao
import app.data.dao.OperatorStatusTypeDao
import app.entity.toOperatorStatus
import app.entity.toOperatorStatusEntity
import app.entity.toOperatorStatusTypePreset
import app.entity.toOperatorStatusTypePresetEntity
import app.teamchat.repository.OperatorStatusRepository
import io.channel.desk.android.domain.model.OperatorStatus
import io.channel.desk.android.domain.model.OperatorStatusTypePreset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class LocalOperatorStatusDataSourceImpl(
    private val operatorStatusDao: OperatorStatusDao,
    private val operatorStatusTypePresetDao: OperatorStatusTypeDao,
) : OperatorStatusRepository {
    override suspend fun clearOperatorStatuses() {
        // Deletes through the preset DAO's deleteStatusTypes; the status DAO is not called here.
        return operatorStatusTypePresetDao.deleteStatusTypes()
    }

    override suspend fun saveOperatorStatus(operatorStatus: OperatorStatus) {
        operatorStatusDao.saveOperatorStatus(operatorStatus.toOperatorStatusEntity())
    }

    override suspend fun saveOperatorStatusTypePresets(operatorStatusTypePresets: List<OperatorStatusTypePreset>) {
        // Converts each preset to its entity and passes the whole list to a single DAO call.
        operatorStatusTypePresetDao.saveStatusTypes(operatorStatusTypePresets.map { it.toOperatorStatusTypePresetEntity() })
    }

    override suspend fun saveOperatorStatuses(operatorStatuses: List<OperatorStatus>) {
        operatorStatusDao.saveOperatorStatuses(operatorStatuses.map { it.toOperatorStatusEntity() })
    }

    override suspend fun fetchOperatorStatus(operatorStatusId: String): OperatorStatus? {
        // A missing row yields null rather than an error, because the conversion runs only on a
        // non-null entity.
        return operatorStatusDao.getOperatorStatus(operatorStatusId)?.toOperatorStatus()
    }

    override suspend fun fetchOperatorStatuses(channelId: String): List<OperatorStatus> {
        return operatorStatusDao.getChannelStatuses(channelId).map { it.toOperatorStatus() }
    }

    override suspend fun fetchOperatorStatusTypePresets(): List<OperatorStatusTypePreset> {
        return operatorStatusTypePresetDao.getStatusTypes().map { it.toOperatorStatusTypePreset() }
    }

    override suspend fun fetchOperatorStatusByManager(managerId: String): OperatorStatus? {
        return operatorStatusDao.getManagerStatus(managerId)?.toOperatorStatus()
    }

    override fun observeOperatorStatuses(channelId: String): Flow<List<OperatorStatus>> {
        // Each emitted list is converted element by element, so every DAO update produces a fresh
        // domain list.
        return operatorStatusDao.observeChannelStatuses(channelId).map { statuses -> statuses.map { it.toOperatorStatus() } }
    }

    override fun observeOperatorStatusByManager(managerId: String): Flow<OperatorStatus?> {
        // Null emissions stay null, so observers can tell when the manager has no stored status.
        return operatorStatusDao.observeManagerStatus(managerId).map { it?.toOperatorStatus() }
    }

    override fun observeOperatorStatusesByIds(operatorStatusIds: List<String>): Flow<List<OperatorStatus>> {
        // The ID list is passed as given, and the DAO query decides which statuses come back and
        // in what order.
        return operatorStatusDao.observeStatusesByIds(operatorStatusIds).map { statuses -> statuses.map { it.toOperatorStatus() } }
    }
}
