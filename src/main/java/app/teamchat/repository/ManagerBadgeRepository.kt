/*
 * Declares manager badge storage keyed by manager id, offering one-shot reads and flows for one or
 * many managers, bulk replace and save, single save, an update that takes the manager id beside
 * the badge, and delete.
 */
package app.teamchat.repository

import io.channel.desk.android.domain.model.ManagerBadge
import kotlinx.coroutines.flow.Flow

interface ManagerBadgeRepository {
    suspend fun replaceManagerBadges(managerBadges: List<ManagerBadge>?)

    suspend fun getManagerBadge(managerId: String): ManagerBadge?

    suspend fun deleteManagerBadge(managerId: String)

    fun observeManagerBadge(managerId: String): Flow<ManagerBadge?>

    fun observeManagerBadges(managerIds: List<String>): Flow<List<ManagerBadge>>

    suspend fun updateManagerBadge(managerId: String, managerBadge: ManagerBadge?)

    suspend fun saveManagerBadges(managerBadges: List<ManagerBadge>)

    suspend fun saveManagerBadge(managerBadge: ManagerBadge)
}
