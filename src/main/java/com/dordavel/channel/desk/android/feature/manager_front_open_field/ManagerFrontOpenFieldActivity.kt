/*
 * Screen where a manager picks which of their description, mobile number and email are shown on
 * the front, using three switches. onCreate sets up the navigation bar with a disabled Done action
 * and asks the presenter to load the manager for channelId. The presenter answers through
 * bindManager, which records the loaded values and sets the switches. Each switch change enables
 * Done only while the switches differ from the recorded values, and Done sends the current switch
 * states back through the presenter.
 */
package com.dordavel.channel.desk.android.feature.manager_front_open_field

import com.dordavel.channel.desk.android.databinding.ActivityManagerOpenFieldBinding
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.enumerate.State
import app.extensions.ifTrue
import io.channel.desk.android.domain.model.Manager
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString

class ManagerFrontOpenFieldActivity :
    ManagerFrontOpenFieldInjectorBase<ActivityManagerOpenFieldBinding>(),
    ManagerFrontOpenFieldView
{
    lateinit var presenter: ManagerFrontOpenFieldPresenter

    // These hold the values last loaded by bindManager and are the baseline the switch listener
    // compares against; a null setting on the manager counts as false.
    private var showDescriptionToFront = false
    private var showMobileNumberToFront = false
    private var showEmailToFront = false

    // Done stays disabled while every switch still matches the loaded manager settings
    private val onCheckedChangeListener = { _: Boolean ->
        getNavigation().updateState(
            ActionType.Done,
            (
                showDescriptionToFront == binding.firstSwitch.isCheckedValue()
                && showMobileNumberToFront == binding.thirdSwitch.isCheckedValue()
                && showEmailToFront == binding.secondSwitch.isCheckedValue()
            ).ifTrue(
                State.Disabled,
                State.Visible
            )
        )
        Unit
    }

    override fun onCreate(): Boolean {
        showScreen(this)
            .setIcon()
            .setTitle(Defaults.frontOpenField().child().child().child().child().resolveString(this))
            .addActionWithText(
                ActionType.Done,
                State.Disabled,
                Defaults.common().done().resolveString(this)
            )

        presenter.init(channelId)
        return true
    }

    override fun bindManager(manager: Manager) {
        showDescriptionToFront = manager.showDescriptionToFront == true
        showMobileNumberToFront = manager.showMobileNumberToFront == true
        showEmailToFront = manager.showEmailToFront == true

        // The switches are set before the listener is attached, so loading does not fire it and
        // Done stays disabled. The mapping is first for description, third for mobile number and
        // second for email.
        binding.firstSwitch.setChecked(manager.showDescriptionToFront == true)
        binding.thirdSwitch.setChecked(manager.showMobileNumberToFront == true)
        binding.secondSwitch.setChecked(manager.showEmailToFront == true)

        binding.firstSwitch.onCheckedChangeListener = onCheckedChangeListener
        binding.thirdSwitch.onCheckedChangeListener = onCheckedChangeListener
        binding.secondSwitch.onCheckedChangeListener = onCheckedChangeListener
    }

    // Done reads the switches directly, using the same first, third and second mapping as
    // bindManager; other actions go to the base class.
    override fun onAction(actionType: ActionType) {
        when(actionType) {
            ActionType.Done -> {
                presenter.updateFrontOpenFields(
                    channelId = channelId,
                    showDescriptionToFront = binding.firstSwitch.isCheckedValue(),
                    showMobileNumberToFront = binding.thirdSwitch.isCheckedValue(),
                    showEmailToFront = binding.secondSwitch.isCheckedValue()
                )
            }

            else -> super.onAction(actionType)
        }
    }

    override fun getReleasable(): ManagerFrontOpenFieldPresenter = presenter
}
