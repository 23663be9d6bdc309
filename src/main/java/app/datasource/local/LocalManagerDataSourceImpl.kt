/*
 * Serves manager reads and writes from the local ManagerDao. Stored entities become Manager domain
 * models on every read, and back to entities on every write. The observe methods wrap DAO flows so
 * that each emission is converted; the fetch methods run one suspend query. No state is kept
 * beyond the DAO reference.
 */
package app.datasource.local

import app.data.dao.ManagerDao
import app.entity.toManager
import app.entity.toManagerEntity
import app.teamchat.repository.ManagerRepository
import io.channel.desk.android.domain.model.Manager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Local data source for managers, mapping DAO entities to domain models.
 */
class LocalManagerDataSourceImpl(
    private val dao: ManagerDao,
) : ManagerRepository {

    override fun observeManager(
        channelId: String,
        accountId: String,
        includeDeleted: Boolean
    ): Flow<Manager?> {
        // Each emitted entity is converted, and a null emission stays null instead of ending the
        // flow.
        return dao.observeByChannelAndAccount(
            channelId,
            accountId,
            includeDeleted,
        ).map { it?.toManager() }
    }

    override suspend fun fetchManager(
        channelId: String,
        accountId: String,
        includeDeleted: Boolean
    ): Manager? {
        // Queries getActiveByChannelAndAccount, unlike fetchManagerByAccount, which calls
        // getByChannelAndAccount; both forward includeDeleted unchanged.
        return dao.getActiveByChannelAndAccount(
            channelId,
            accountId,
            includeDeleted,
        )?.toManager()
    }

    override fun observeManagers(
        channelId: String,
        includeDeleted: Boolean
    ): Flow<List<Manager>> {
        // Every emitted list is converted element by element, so an empty list from the DAO is
        // emitted as an empty list.
        return dao.observeByChannel(
            channelId,
            includeDeleted,
        ).map { entities -> entities.map { it.toManager() } }
    }

    override suspend fun fetchManagersByChannel(
        channelId: String,
        includeDeleted: Boolean
    ): List<Manager> {
        return dao.getByChannel(
            channelId,
            includeDeleted,
        ).map { it.toManager() }
    }

    override suspend fun fetchManagerByAccount(
        channelId: String,
        accountId: String,
        includeDeleted: Boolean
    ): Manager? {
        return dao.getByChannelAndAccount(
            channelId,
            accountId,
            includeDeleted,
        )?.toManager()
    }

    override fun observeManagerById(managerId: String): Flow<Manager?> {
        return dao.observeById(managerId).map { it?.toManager() }
    }

    override fun observeManagersByIds(managerIds: List<String>): Flow<List<Manager>> {
        // The ID list is passed to the DAO as given, so the order of the results and any
        // duplicates follow what the DAO returns.
        return dao.observeByIds(managerIds).map { entities -> entities.map { it.toManager() } }
    }

    override suspend fun fetchManagerById(managerId: String): Manager? {
        return dao.getById(managerId)?.toManager()
    }

    override suspend fun fetchManagers(managerIds: List<String>): List<Manager> {
        return dao.getByIds(managerIds).map { it.toManager() }
    }

    override suspend fun saveManager(manager: Manager) {
        dao.insert(manager.toManagerEntity())
    }

    override suspend fun saveManagers(managers: List<Manager>) {
        // The whole list is converted first and handed to insertAll in one call, so an empty input
        // leads to an insertAll call with an empty list.
        dao.insertAll(managers.map { it.toManagerEntity() })
    }
}
