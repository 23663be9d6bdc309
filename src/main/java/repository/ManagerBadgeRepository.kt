/*
 * Offers a manager's badge either as a one-time suspending fetch or as flows. The flows emit
 * nullable badges, so observers must handle a badge that is absent.
 */
package repository

import io.channel.desk.android.domain.model.ManagerBadge

import kotlinx.coroutines.flow.Flow

interface ManagerBadgeRepository {

    fun observeManagerBadge(managerId: String): Flow<ManagerBadge?>

    suspend fun fetchManagerBadge(managerId: String): ManagerBadge?

    fun observeManagerBadges(managerIds: List<String>): Flow<List<ManagerBadge?>>

}
