/*
 * Screen that lists a channel's managers, with keyword search and a role filter sheet, and opens
 * profile, role setting or invite screens. It is the passive side of a presenter. User input such
 * as row taps, search text, the Sort and Invite actions and filter picks goes to the presenter.
 * The presenter calls back through the ManagerManagementView methods to set the load state, fill
 * the filter sheet, show the action sheet, navigate or scroll. Every navigation needs both
 * channelId and managerId and does nothing if either is missing.
 */
package com.dordavel.channel.desk.android.feature.manager_management

import com.dordavel.channel.desk.android.databinding.ActivityManagerManagementBinding
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.enumerate.LoadState
import com.dordavel.channel.desk.android.enumerate.State

import app.extensions.translate
import app.invite2.InviteManagerIntentFactory
import app.managerrole.ManagerRoleSettingIntentFactory
import app.sylatix.SylaTixPanel
import app.sylatix.ManagerRoleTypeBundle
import app.profile.launch.ProfileIntentFactory
import com.dordavel.channel.desk.android.R
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import dialog.sheet.ButtonsBottomSheetDialog

import io.channel.desk.android.domain.model.Manager

internal class ManagerManagementActivity : ManagerManagementInjectorBase<ActivityManagerManagementBinding>(), ManagerManagementView {

    lateinit var presenter: ManagerManagementPresenterContract

    override fun getReleasable(): ManagerManagementPresenterContract = presenter
    /**
     * Stays null until onCreate builds it, so the safe calls on it in showRoleFilterItems and the
     * Sort action do nothing before then.
     */
    private var roleFilterSheet: SylaTixPanel? = null
    /**
     * Row taps go straight to the presenter, which picks between the action sheet and the profile
     * based on the viewer's role type.
     */
    private val adapter = ManagerManagementAdapter(onClickManagerOnlineItem = { manager ->
        presenter.onManagerClicked(manager)
    })

    override fun setLoadState(loadState: LoadState) {
        binding.loadWrapperLayout.loadState = loadState
    }

    override fun openProfile(manager: Manager) {
        val channelId = channelId ?: return
        val managerId = managerId ?: return
        // The screen's own ids build the launcher, while the tapped manager's id is the one
        // launched.
        ProfileIntentFactory.createLauncher(this, channelId, managerId)
            .launch(manager.id)
    }

    override fun showRoleFilterItems(list: List<ManagerRoleTypeBundle>) {
        roleFilterSheet?.setItems(list)
    }

    override fun openRoleSetting(manager: Manager) {
        val channelId = channelId ?: return
        val managerId = managerId ?: return
        ManagerRoleSettingIntentFactory
            .newLauncher(this, channelId, managerId)
            .launch(manager.id)
    }

    /**
     * The presenter calls this only when the viewer's role type is Owner. Both buttons route back
     * through the presenter instead of navigating directly.
     */
    override fun showManagerActions(manager: Manager) {
        ButtonsBottomSheetDialog(this)
            .addButton(
                iconDrawableId = R.drawable.ic_lock_outline,
                messageText = resolveString(Defaults.manager.detail.setRoleAndPermission.text, this),
                textColorId = R.color.bottom_sheet_button_title,
                iconColorId = R.color.bottom_sheet_button_title,
                listener = { presenter.onRoleSettingClicked(manager) }
            )
            .addButton(
                iconDrawableId = R.drawable.ic_person_outline,
                messageText = translate("member_management_list.manager_modal.show_profile", this),
                textColorId = R.color.bottom_sheet_button_title,
                iconColorId = R.color.bottom_sheet_button_title,
                listener = { presenter.onShowProfileClicked(manager) }
            )
            .show()
    }

    /**
     * Returns false when either id is missing, before any navigation, presenter or list setup
     * happens.
     */
    override fun onCreate(): Boolean {
        val channelId = channelId ?: return false
        val managerId = managerId ?: return false

        showScreen(this)
            .setIcon()
            .addAction(ActionType.Sort)
            .addActionWithColor(ActionType.Invite, State.Visible, R.color.navigation_action_tint)
            .setTitle(resolveString(Defaults.manager.management.title, this))

        // The adapter model must be set before bind, because bind's manager stream writes items
        // into this lateinit field.
        presenter.setAdapterModel(adapter)
        presenter.bind(channelId = channelId, managerId = managerId)
        // Picking a role forwards it to the presenter's filter stream and then closes the sheet.
        roleFilterSheet = SylaTixPanel(
            context = this,
            onClickSylaTix = {
                presenter.onRoleFilterSelected(it)
                roleFilterSheet?.dismiss()
            }
        )

        binding.recyclerView.apply {
            // With no item animator, diff updates from search and filter changes redraw rows in
            // place without animating.
            itemAnimator = null
            adapter = this@ManagerManagementActivity.adapter
        }
        // Each text change feeds the presenter's keyword stream, which drives a new manager query.
        binding.searchView.onTextChangeListener = {
            presenter.onKeywordChanged(it)
        }
        return true
    }

    override fun onAction(actionType: ActionType) {
        when (actionType) {
            ActionType.Invite -> {
                // A missing channelId falls back to the base action handling, while a missing
                // managerId drops the action entirely.
                val channelId = channelId ?: return super.onAction(actionType)
                val managerId = managerId ?: return
                InviteManagerIntentFactory
                    .createLauncher(this, channelId, managerId)
                    .launch()
            }
            // Sort opens the role filter sheet rather than changing the row order.
            ActionType.Sort -> roleFilterSheet?.show()
            else -> super.onAction(actionType)
        }
    }

    /**
     * Called by the presenter after each new list is committed, so fresh results start at the top.
     */
    override fun scrollToTop() {
        binding.recyclerView.scrollToPosition(0)
    }
}
