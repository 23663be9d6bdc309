/*
 * Drives the role setting screen: it loads the role list, the manager's name and the current role,
 * tracks which role is picked, and sends either a role update or a removal. initialRole and
 * selectedRole become equal once the current role arrives. A tap changes only selectedRole, and
 * Done is enabled while the two differ. setAdapter must be called before handOverManager, because
 * every list load submits to the adapter.
 */
package com.dordavel.channel.desk.android.feature.manager_role_setting

import com.dordavel.channel.desk.android.enumerate.Action
import app.extensions.addTo
import app.extensions.addToWithAction
import io.channel.desk.android.domain.model.Role
import managerrole.ManagerRoleAdapterContract
import managerrole.ManagerRoleSettingPresenter
import managerrole.ManagerRoleSettingView
import app.presenter.ScopedDisposablePresenter
import app.valratra.onCompleteCompletable
import app.valratra.onErrorCompletable
import app.valratra.onErrorMaybe
import app.valratra.onErrorSingle
import app.valratra.subscribeMaybe
import manager.roles.ManagerNameUseCase
import manager.roles.ManagerRoleMaybeUseCase
import manager.roles.ManagerRolesInChannelUseCase
import manager.roles.RemoveManagerRequestUseCase
import usecase.UpdateManagerRoleRequestUseCase

class ManagerRoleSettingPresenterImpl(
    private val view: ManagerRoleSettingView,
    private val getManagerNameUseCase: ManagerNameUseCase,
    private val getManagerRoleMaybeUseCase: ManagerRoleMaybeUseCase,
    private val updateManagerRoleRequestUseCase: UpdateManagerRoleRequestUseCase,
    private val removeManagerRequestUseCase: RemoveManagerRequestUseCase,
    private val getManagerRolesInChannelSingleUseCase: ManagerRolesInChannelUseCase
) : ScopedDisposablePresenter(),
    ManagerRoleSettingPresenter {

    private lateinit var adapter: ManagerRoleAdapterContract
    /**
     * The role the manager had when the screen loaded; it is compared against selectedRole to
     * decide whether Done is enabled.
     */
    private var initialRole: Role? = null
    private var selectedRole: Role? = null
    /**
     * Null until the name arrives, so the removal dialog cannot open before then.
     */
    private var managerName: String? = null

    /**
     * Every load replaces the whole adapter list, so each tap on a role triggers a fresh fetch
     * rather than updating rows in place.
     */
    private fun loadManagerRoles(channelId: String, currentManagerId: String, role: Role?) {
        getManagerRolesInChannelSingleUseCase
            .getManagerRolesInChannel(channelId, currentManagerId, role)
            .onErrorSingle(view::showChannelError)
            .onSuccess { adapter.submitItems(it) }
            .addTo(this)
    }

    override fun deleteManager(channelId: String, otherManagerId: String) {
        view.dismissKeyboard()
        removeManagerRequestUseCase
            .removeManagerRequest(channelId, otherManagerId)
            .onErrorCompletable(view::showChannelError)
            .onComplete(view::hideProgress)
            .subscribe(view::finish)
            .addTo(this)
    }

    override fun changeManagerRole(channelId: String, otherManagerId: String, selectedRole: Role) {
        this.selectedRole = selectedRole
        loadManagerRoles(channelId, otherManagerId, selectedRole)
        // Example: with an initial role id of a, tapping b enables Done and tapping a again
        // disables it.
        view.setButtonEnabled(initialRole?.id != selectedRole.id)
    }

    override fun removeManager(channelId: String, managerId: String) {
        // With no role known yet, Done does nothing.
        val selectedRole = selectedRole ?: return

        view.dismissKeyboard()
        // The manager id here is the one whose role is being edited; the activity passes
        // otherManagerId.
        updateManagerRoleRequestUseCase
            .updateManagerRoleRequest(channelId, managerId, selectedRole)
            .onCompleteCompletable(view::hideProgress)
            .onError(view::showChannelError)
            .subscribe(view::finish)
            .addTo(this)
    }

    override fun selectOtherManager(otherManagerId: String) {
        managerName?.let {
            view.showConfirmDialog(it, otherManagerId)
        }
    }

    override fun handOverManager(channelId: String, managerId: String, otherManagerId: String) {
        // selectedRole is whatever it holds at this moment, which is null on a first call.
        loadManagerRoles(channelId, otherManagerId, selectedRole)

        getManagerNameUseCase
            .getManagerName(otherManagerId)
            .subscribeMaybe {
                // A missing name closes the screen instead of leaving it untitled.
                if (it == null) {
                    view.finish()
                } else {
                    managerName = it
                    view.showManagerName(it)
                }
            }
            .addToWithAction(this, Action.BindManager)

        getManagerRoleMaybeUseCase
            .getManagerRole(channelId, otherManagerId)
            .onErrorMaybe(view::showChannelError)
            .subscribe {
                initialRole = it
                selectedRole = it
            }
            .addToWithAction(this, Action.BindRole)

        // The role section is shown only when the edited manager is someone other than the current
        // one.
        view.setLoadingVisibility(managerId != otherManagerId)
    }

    override fun setAdapter(adapter: ManagerRoleAdapterContract) {
        this.adapter = adapter
    }
}
