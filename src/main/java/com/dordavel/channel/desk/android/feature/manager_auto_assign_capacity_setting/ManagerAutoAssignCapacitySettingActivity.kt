/*
 * Edits one manager's auto-assign capacity in a screen with a text field and a Done action.
 * onCreate builds the navigation with Done disabled, then asks the presenter to load the manager.
 * The presenter calls back with showCapacity, which fills the field and watches edits to toggle
 * Done, and may call showTargetManagerName to put a header into the navigation. Pressing Done
 * sends the parsed field value back to the presenter.
 */
package com.dordavel.channel.desk.android.feature.manager_auto_assign_capacity_setting

import com.dordavel.channel.desk.android.databinding.ActivityManagerAutoAssignCapacitySettingBinding
import com.dordavel.channel.desk.android.databinding.ViewAutoAssignCapacityHeaderBinding
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.enumerate.State
import com.dordavel.channel.desk.android.model.error.Error
import app.extensions.addToWithAction
import app.extensions.textFieldTextFlow
import javax.inject.Inject
import app.valratra.subscribeFlowable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString

class ManagerAutoAssignCapacitySettingActivity :
    ManagerAutoAssignCapacitySettingInjectorBase<ActivityManagerAutoAssignCapacitySettingBinding>(),
    ManagerAutoAssignCapacitySettingView {

    /**
     * Must be assigned before onCreate, because presenter.init and onAction both read it and a
     * lateinit read before assignment throws.
     */
    lateinit var targetManagerId: String

    @Inject
    override lateinit var presenter: ManagerAutoAssignCapacitySettingPresenter


    override fun handleError(
        error: Error,
        requestFocus: Boolean
    ): Boolean {
        // Only errors on the autoAssignCapacity field are shown inline, on the section group.
        // Returning false reports that this error was not handled here.
        if (error.field == "autoAssignCapacity") {
            if (requestFocus) binding.textField.requestEditorFocus()
            binding.sectionGroup.error = error.message
            return true
        }
        return false
    }

    override fun showCapacity(capacity: Int) {
        binding.textField.apply {
            text = capacity.toString()
            // Each text change recomputes the Done state against the capacity passed into this
            // call, not against later saved values.
            textFieldTextFlow().subscribeFlowable {
                // Done is enabled only for a valid capacity that differs from the current one
                val value = it.toIntOrNull() ?: -1
                // With capacity 3, typing "5" makes Done visible. Typing "3" or "-1" disables it,
                // and so does empty or non-numeric text, which parses to -1.
                with(getNavigation()) {
                    updateStateByFlag(
                        actionType = ActionType.Done,
                        flag = (value >= 0) && (capacity != value),
                        trueState = State.Visible,
                        falseState = State.Disabled
                    )
                }
            }.addToWithAction(this@ManagerAutoAssignCapacitySettingActivity, Action.TextInput)
            // Places the caret after the prefilled digits.
            focusAtEnd()
        }
    }

    override fun showTargetManagerName(targetManagerName: String) {
        // The presenter calls this only when editing a manager other than the signed-in one, so
        // the header appears just in that case.
        ViewAutoAssignCapacityHeaderBinding.inflate(layoutInflater).apply {
            textViewTitle.text = targetManagerName
            getNavigation().setCustomContent(root)
        }
    }

    override fun onCreate(): Boolean {
        // Done starts disabled, and only the text watcher in showCapacity can enable it.
        showScreen(this)
            .setTitle(Defaults.autoAssignCapacitySetting().settingTitle().resolveString(this))
            .setIcon()
            .addActionWithText(
                actionType = ActionType.Done,
                state = State.Disabled,
                text = Defaults.commonActions().done().resolveString(this),
            )
        // Runs after createNavigation because the presenter's callbacks update that navigation.
        presenter.init(channelId, managerId, targetManagerId)
        binding.sectionGroup.description = Defaults.autoAssignCapacitySetting().settingDescription().resolveString(this)
        return true
    }

    override fun onAction(actionType: ActionType) {
        // Without a channel id every action is dropped, including those that would otherwise reach
        // super.onAction.
        val channelId = channelId ?: return
        when (actionType) {
            ActionType.Done -> {
                // Unparsable text falls back to 0, although the watcher keeps Done disabled for
                // such text.
                presenter.setAutoAssignCapacity(
                    channelId = channelId,
                    targetManagerId = targetManagerId,
                    capacity = binding.textField.text.toIntOrNull() ?: 0
                )
            }
            else -> super.onAction(actionType)
        }
    }
}
