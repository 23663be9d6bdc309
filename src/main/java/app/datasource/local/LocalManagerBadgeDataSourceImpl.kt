/*
 * Implements the manager badge repository over a local DAO, converting domain badges to entities
 * when writing and entities back to domain badges when reading, including inside observed flows.
 */
package app.datasource.local

import app.data.dao.ManagerBadgeDao
import app.entity.toManagerBadge
import app.entity.toManagerBadgeEntity
import app.teamchat.repository.ManagerBadgeRepository
import io.channel.desk.android.domain.model.ManagerBadge
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class LocalManagerBadgeDataSourceImpl(
    private val dao: ManagerBadgeDao
) : ManagerBadgeRepository {

    override suspend fun saveManagerBadges(managerBadges: List<ManagerBadge>) {
        dao.insertAll(managerBadges.map { badge -> badge.toManagerBadgeEntity() })
    }

    override suspend fun getManagerBadge(managerId: String): ManagerBadge? {
        return dao.getByManager(managerId)?.toManagerBadge()
    }

    override suspend fun deleteManagerBadge(managerId: String) {
        dao.deleteByManager(managerId)
    }

    override fun observeManagerBadge(managerId: String): Flow<ManagerBadge?> {
        // A null entity stays null, so the flow emits null whenever the DAO emits no row for this
        // manager.
        return dao.observeByManager(managerId).map { it?.toManagerBadge() }
    }

    override fun observeManagerBadges(managerIds: List<String>): Flow<List<ManagerBadge>> {
        // Each emitted list is converted element by element, keeping the DAO's order and size.
        return dao.observeByManagers(managerIds).map { list -> list.map { it.toManagerBadge() } }
    }

    override suspend fun updateManagerBadge(managerId: String, managerBadge: ManagerBadge?) {
        // A null badge reaches the DAO as a null entity, so the DAO decides what replacing with
        // nothing means.
        dao.replace(managerId, managerBadge?.toManagerBadgeEntity())
    }

    override suspend fun replaceManagerBadges(managerBadges: List<ManagerBadge>?) {
        // A null list is forwarded as null, not turned into an empty list.
        dao.replaceAll(managerBadges?.map { badge -> badge.toManagerBadgeEntity() })
    }

    override suspend fun saveManagerBadge(managerBadge: ManagerBadge) {
        dao.insert(managerBadge.toManagerBadgeEntity())
    }
}
