/*
 * Shows a screen for changing another manager's role in a channel, with a role list, a Done action
 * in the navigation bar and a row that leads to removing that manager. The activity only renders
 * and forwards input. Taps on roles, on that row and on Done go to the presenter. The presenter
 * calls back through the ManagerRoleSettingView methods to set the title, toggle Done, open the
 * confirm dialog and show or hide the role section.
 */
package com.dordavel.channel.desk.android.feature.manager_role_setting

import androidx.core.view.isVisible
import com.dordavel.channel.desk.android.component.mondrian.button.Button
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.databinding.ActivityManagerRoleSettingBinding
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.enumerate.State
import app.ui.dialog.MondrianDialog
import app.extensions.translate
import app.resources.Icons
import managerrole.ManagerRoleSettingPresenter
import managerrole.ManagerRoleSettingView
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString

class ManagerRoleSettingActivity :
    ManagerRoleSettingBaseActivity<ActivityManagerRoleSettingBinding>(),
    ManagerRoleSettingView {

    /**
     * Must be assigned before onCreate runs, because onCreate and the role click lambda read it,
     * and reading an unassigned lateinit throws.
     */
    lateinit var otherManagerId: String

    override lateinit var presenter: ManagerRoleSettingPresenter

    /**
     * The lambda reads presenter only when a role is tapped, so presenter needs to be assigned by
     * then and not when this field is built.
     */
    private val roleAdapter = ManagerRoleAdapter(
        onClickRole = { presenter.changeManagerRole(channelId, otherManagerId, it) }
    )

    override fun setLoadingVisibility(visibility: Boolean) {
        binding.sectionGroup.isVisible = visibility
    }

    override fun showConfirmDialog(name: String, otherManagerId: String) {
        MondrianDialog(this)
            .setDescription(
                resolveString(
                    Defaults.memberManagementDetail().dialog().removeManager().description(),
                    this
                ).format(name)
            )
            .addAction(MondrianDialog.DialogAction.Cancel)
            .addButton(
                resolveString(Defaults.common().ok(), this),
                Button.ButtonType2.Primary,
                Button.ButtonColor2.Red,
            ) {
                // Runs only when the red OK button is tapped; Cancel just closes the dialog.
                presenter.deleteManager(channelId, otherManagerId)
            }
            .show()
    }

    override fun showManagerName(name: String) {
        getNavigation().setTitle(name)
    }

    override fun onCreate(): Boolean {
        // Done starts disabled and becomes usable only through setButtonEnabled once a different
        // role is picked.
        showScreen(this)
            .setIcon()
            .addActionWithText(
                ActionType.Done,
                State.Disabled,
                resolveString(Defaults.common().registration(), this),
            )

        // setAdapter has to come before handOverManager, since loading roles submits items to the
        // adapter the presenter holds.
        presenter.setAdapter(roleAdapter)
        presenter.handOverManager(channelId, managerId, otherManagerId)

        binding.recyclerView.adapter = roleAdapter
        binding.listItemContainer.setOnClickListener {
            presenter.selectOtherManager(otherManagerId)
        }

        return true
    }

    override fun onAction(actionType: ActionType) {
        when (actionType) {
            ActionType.Done -> {
                // Editing one's own role is refused with a toast, and the role stays unchanged.
                if (managerId == otherManagerId) {
                    Toast.show(
                        baseContext,
                        translate("member_management_detail.toast.change_me_role.error", this),
                        Toast.ResourceIcon(Icons.error)
                    )
                } else {
                    presenter.removeManager(channelId, otherManagerId)
                }
            }
            else -> super.onAction(actionType)
        }
    }

    override fun setButtonEnabled(enabled: Boolean) {
        getNavigation().updateStateByFlag(ActionType.Done, enabled, State.Visible, State.Disabled)
    }
}
