/*
 * Screen for choosing an away option, which is returned to the caller when Done is tapped. Every
 * change in the selector goes through applyAwayOption, which keeps the stored option, its
 * description and the Done button's state in step. The view model's current option is the baseline
 * for comparison.
 */
package com.dordavel.channel.desk.android.feature.away_state_setting

import android.content.Intent
import app.activity.base.BaseNavigationActivity
import app.extensions.ifTrue
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.util2.ResUtils2
import awayoption.AwayOptionViewModel
import com.dordavel.channel.desk.android.databinding.ActivityAwayOptionSettingBinding
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.enumerate.State
import com.dordavel.channel.desk.android.enumerate.awayOptionSectionDescriptionTranslationKey
import io.channel.desk.android.domain.enumerate.AwayOption

class AwayOptionSettingActivity : BaseNavigationActivity<ActivityAwayOptionSettingBinding>() {
    override val navigationState2 get() = navigationState
    val navigationState = AwayOptionViewModel()
    private var awayOption: AwayOption = AwayOption.Active

    private fun applyAwayOption(option: AwayOption) {
        this.awayOption = option
        binding.sectionGroup.description = ResUtils2.getString(option.awayOptionSectionDescriptionTranslationKey)
        // Done is enabled only when the choice differs from the current option. For example, if
        // the current option is Active and Active is selected, Done is Disabled.
        navigationView.updateState(
            ActionType.Done, (navigationState.currentAwayOption() != option).ifTrue(State.Visible, State.Disabled)
        )
    }

    override fun onCreate(): Boolean {

        showScreen(this).setIcon().setTitle(Defaults.awayStatus().awayOption().title().resolveString(this)).addTextAction(ActionType.Done, Defaults.common().done().resolveString(this))

        applyAwayOption(navigationState.currentAwayOption())


        binding.optionItem.onSelectChangeListener = {
            applyAwayOption(AwayOption.fromIndex(it))
        }
        // Sets the selector to the initial option, which applyAwayOption took from the view model
        // above.
        binding.optionItem.selectedIndex = awayOption.index
        return true
    }

    override fun onAction(actionType: ActionType) {
        super.onAction(actionType)
        when (actionType) {
            ActionType.Done -> {
                // Returns the selected option under EXTRA_AWAY_OPTION with result code 70.
                setResult(70, Intent().putExtra("EXTRA_AWAY_OPTION", awayOption))
                finish()
            }

            else -> {}
        }
    }
}
