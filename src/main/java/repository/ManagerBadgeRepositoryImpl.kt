/*
 * Serves manager badges only from the local data source, with no remote call. Observing returns a
 * Flow of updates, while fetching is a one-shot suspend read.
 */
package repository

import io.channel.desk.android.domain.model.ManagerBadge
import kotlinx.coroutines.flow.Flow
import app.teamchat.repository.ManagerBadgeRepository as LocalManagerBadgeDataSource

class ManagerBadgeRepositoryImpl(
    private val localManagerBadgeDataSource: LocalManagerBadgeDataSource
) : ManagerBadgeRepository {

    override fun observeManagerBadge(managerId: String): Flow<ManagerBadge?> {

        return localManagerBadgeDataSource.observeManagerBadge(managerId)
    }

    override suspend fun fetchManagerBadge(managerId: String): ManagerBadge? {

        return localManagerBadgeDataSource.getManagerBadge(managerId)
    }

    /**
     * The batch variant observes several managers at once and emits them as a list.
     */
    override fun observeManagerBadges(managerIds: List<String>): Flow<List<ManagerBadge>> {

        return localManagerBadgeDataSource.observeManagerBadges(managerIds)
    }
}
