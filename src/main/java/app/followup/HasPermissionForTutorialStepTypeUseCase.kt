/*
 * Checks whether a manager may perform a tutorial step. It fetches the manager and the channel's
 * roles, and a lambda passes both to hasPermission. That method finds the manager's role, maps the
 * step type to a permission action and checks that the role holds that action.
 */
package app.followup

import com.dordavel.channel.desk.android.enumerate.TutorialStepType
import com.dordavel.channel.desk.android.feature.tutorial_step.permissionAction
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Permission
import io.channel.desk.android.domain.model.Role
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxMaybe
import kotlinx.coroutines.rx3.rxSingle
import repository.ManagerRepository
import repository.RoleRepository

class HasPermissionForTutorialStepTypeUseCase(
    private val managerRepository: ManagerRepository,
    private val roleRepository: RoleRepository
) {
    operator fun invoke(
        channelId: String,
        managerId: String,
        tutorialStepType: TutorialStepType
    ): Single<Boolean> {
        val managerSrc = rxMaybe { managerRepository.fetchManager(managerId) }.toSingle()
        val controllerSrc = rxSingle { roleRepository.listRoles(channelId) }
        return Single.zip(managerSrc, controllerSrc) { manager: Manager, roles: List<Role> ->
            hasPermission(tutorialStepType, manager, roles)
        }
    }

    private fun hasPermission(
        tutorialStepType: TutorialStepType,
        meManager: Manager,
        roles: List<Role>
    ): Boolean {
        // first throws NoSuchElementException when no role matches the manager's roleId. It runs
        // before the no-action early return, so even steps that need no action fail in that case.
        val me = roles.first { it.id == meManager.roleId }

        val action = tutorialStepType.permissionAction()
            ?: return true // if there are no actions needed to be checked, then allow it.

        val permission = me.permissions.firstOrNull { it.action == action } ?: return false

        // Holding the action is enough, except for CreateGroup and UserChatFollowUp, which also
        // need Scope.All. For example, a UserChatFollowUp permission with any other scope returns
        // false.
        return when (tutorialStepType) {
            TutorialStepType.CreateGroup, TutorialStepType.UserChatFollowUp ->
                permission.scope == Permission.Scope.All

            else -> true
        }
    }
}
