/*
 * Combines a live manager list with one-shot online and role lookups and the caller's query and
 * filter streams, then rebuilds a sorted, filtered list of manager bundles. Every new manager
 * list, query or filter reruns buildItems over the latest values of all five sources.
 */
package manager.usecase

import app.compare.ComparisonUtils
import app.manager2.matchQuery
import app.util2.ChainedComparator
import com.dordavel.channel.desk.android.feature.manager_management.AllSylaTix
import com.dordavel.channel.desk.android.feature.manager_management.SylaTixType
import com.dordavel.channel.desk.android.feature.manager_management.ManagerRoleProvider
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Online
import io.channel.desk.android.domain.model.Role
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.rxSingle
import repository.ManagerRepository
import repository.OnlineRepository
import repository.RoleRepository

class GetManagerOnlineItemsByKeywordFlowableUseCase(
    private val managerRepository: ManagerRepository,
    private val onlineRepository: OnlineRepository,
    private val roleRepository: RoleRepository
) {

    operator fun invoke(
        channelId: String,
        queryFlowable: Flowable<String>,
        filterFlowable: Flowable<SylaTixType>
    ): Flowable<List<ManagerManagementBundle>> {
        // combineLatest emits nothing until all five sources have emitted once; the online and
        // role fetches run once per subscription, so later emissions reuse their first results.
        return Flowable.combineLatest(
            managerRepository.observeManagers(channelId, false).asFlowable(),
            rxSingle { onlineRepository.getOnlines(channelId, "manager") }.toFlowable(),
            rxSingle { roleRepository.fetchRoles(channelId) }.toFlowable(),
            queryFlowable,
            filterFlowable
        ) { managers, onlines, roles, query, filter ->
            ManagerOnlineItemBundle(
                managers = managers,
                onlines = onlines,
                roles = roles.roles,
                query = query,
                filter = filter
            )
        }
            .map { buildItems(it) }
    }

    private fun buildItems(bundle: ManagerOnlineItemBundle): List<ManagerManagementBundle> =
        with(bundle) {
            // Duplicate person ids keep the last Online; managers with no entry get a null online.
            val onlineMap = onlines.associateBy { it.personId }
            // Keyed by role id so toManagerBundle can look up each manager's roleId.
            val roleMap = roles.map { it.role }.associateBy { it.id }
            // Managers are paired with their query result, and non-matches and filter misses are
            // dropped. The rest are sorted by ascending priority, then by name on ties: with
            // priorities 0 and 1, the 0 comes first whatever the names.
            managers.asSequence()
                .map { Pair(it.matchQuery(query), it) }
                .filterNot { it.first == Manager.QueryResult.NotMatched }
                .filter { matchesFilter(filter, it) }
                .sortedWith { left, right ->
                    ChainedComparator.of(left, right)
                        .addComparator { d1, d2 -> d1.first.priority.compareTo(d2.first.priority) }
                        .addComparator { d1, d2 ->
                            ComparisonUtils.compareStrings(
                                d1.second.getName(),
                                d2.second.getName()
                            )
                        }
                        .compare()
                }
                .mapNotNull { entry -> toManagerBundle(onlineMap, roleMap, entry) }
                .toList()
        }

    private fun toManagerBundle(
        onlineMap: Map<String?, Online>,
        roleMap: Map<String, Role>,
        entry: Pair<Manager.QueryResult, Manager>
    ): ManagerManagementBundle? {
        val manager = entry.second
        val online = onlineMap[manager.id]
        // A manager whose roleId is absent from the fetched roles yields null and is left out by
        // mapNotNull.
        return roleMap[manager.roleId]?.let { role ->
            ManagerManagementBundle(
                manager = manager,
                online = online,
                role = role
            )
        }
    }

    private fun matchesFilter(
        filterType: SylaTixType,
        entry: Pair<Manager.QueryResult, Manager>
    ): Boolean {
        val manager = entry.second
        // The all-roles filter passes everyone, a role provider passes only managers holding that
        // role's id, and any other filter type passes nobody.
        return when (filterType) {
            AllSylaTix -> true
            is ManagerRoleProvider -> {
                manager.roleId == filterType.role.id
            }
            else -> false
        }
    }
}
