/*
 * Loads the given manager and all of the channel's roles, then sorts the roles. Each role with a
 * known type is wrapped in a type-specific provider and a bundle that is flagged as selected or
 * not. The selection comes from the passed-in role, or falls back to the manager's own role.
 */
package manager.roles

import com.dordavel.channel.desk.android.feature.manager_management.BasicRoleProvider
import com.dordavel.channel.desk.android.feature.manager_management.CustomRoleProvider
import com.dordavel.channel.desk.android.feature.manager_management.ManagerRoleProvider
import com.dordavel.channel.desk.android.feature.manager_management.OwnerRoleProvider
import com.dordavel.channel.desk.android.feature.manager_role_setting.ManagerRoleBundle
import app.compare.ComparisonUtils
import app.util2.ChainedComparator
import io.channel.desk.android.domain.enumerate.RoleType
import io.channel.desk.android.domain.model.Role
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import repository.ManagerRepository
import repository.RoleRepository

class ManagerRolesInChannelUseCase(
    private val managerRepository: ManagerRepository,
    private val rolesRepository: RoleRepository
) {
    fun getManagerRolesInChannel(
        channelId: String,
        myManagerId: String,
        selectedRole: Role?
    ): Single<List<ManagerRoleBundle>> {
        val firstStep = rxSingle {
            managerRepository.getManagersByIds(
                managerIds = listOf(myManagerId),
            )
        }
        val secondStep = rxSingle {
            rolesRepository.listRoles(
                channelId = channelId,
            )
        }

        // Both requests must succeed, because an error from either one fails the whole Single.
        // Roles sort in ascending sortPriority. For example, priorities 2 and 1 give 2 - 1 = 1,
        // which puts the priority-1 role first. When priorities are equal, the name comparison
        // decides the order.
        return Single
            .zip(firstStep, secondStep) { a, b -> Pair(a, b) }
            .map { (managers, relevantRoleIds) ->
                // Sort by role type priority first, then by name
                val allPossibleRoles = relevantRoleIds.sortedWith { l, r ->
                    ChainedComparator.of(l, r)
                        .addComparator { d1, d2 -> d1.type.sortPriority - d2.type.sortPriority }
                        .addComparator { d1, d2 -> ComparisonUtils.compareStrings(d1.name, d2.name) }
                        .compare()
                }
                // With no selected role, the first returned manager's roleId is used. If
                // getManagersByIds returns an empty list, first() throws NoSuchElementException
                // and the Single errors.
                val selectedRoleId = selectedRole?.id ?: managers.first().roleId
                allPossibleRoles.mapNotNull {
                    // _Unknown yields null, so mapNotNull drops that role and no bundle is built
                    // for it.
                    val provider: ManagerRoleProvider? = when (it.type) {
                        RoleType.Owner -> OwnerRoleProvider(role = it)
                        RoleType.Basic -> BasicRoleProvider(role = it)
                        RoleType.Custom -> CustomRoleProvider(role = it)
                        RoleType._Unknown -> null
                    }
                    // Every role whose id equals selectedRoleId is flagged. If no role matches,
                    // the list has no selected entry.
                    provider?.let { p ->
                        ManagerRoleBundle(
                            managerRole = p,
                            isSelected = it.id == selectedRoleId,
                        )
                    }
                }
            }
    }
}
