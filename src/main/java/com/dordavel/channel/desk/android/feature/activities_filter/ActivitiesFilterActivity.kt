/*
 * Settings screen with two switches that turn message indexing for reactions and for team mentions
 * on or off. The presenter first loads the saved states and pushes them into the switches. Each
 * user toggle goes back to the presenter, which may revert that switch if the update fails.
 */
package com.dordavel.channel.desk.android.feature.activities_filter

import com.dordavel.channel.desk.android.databinding.ActivityActivitiesFilterBinding
import app.ui.text.TranslationKeys as StringKeys
import app.ui.text.resolveString
import javax.inject.Inject

class ActivitiesFilterActivity: HiltActivitiesFilterActivity<ActivityActivitiesFilterBinding>(), ActivitiesFilterView {

    @Inject
    override lateinit var presenter: ActivitiesFilterPresenter

    override fun onCreate(): Boolean {
        showScreen(this).setTitle(StringKeys.activitiesFilter().navigation().title().resolveString(this)).setIcon()

        presenter.loadIndexedState(managerId)

        // Only changes made by the user are sent to the presenter
        binding.firstSwitch.onCheckedValueChangeListener = { _, isChecked, fromUser ->
            if (fromUser) {
                presenter.setReactedEnabled(channelId, isChecked)
            }
        }
        binding.secondSwitch.onCheckedValueChangeListener = { _, isChecked, fromUser ->
            if (fromUser) {
                presenter.setTeamMentionedEnabled(channelId, isChecked)
            }
        }


        return true
    }

    override fun setReactedIndexChecked(isChecked: Boolean) {
        // Programmatic updates must not count as user changes, or a revert would fire another
        // update through the listeners above.
        binding.firstSwitch.setCheckedFromSource(isChecked, false)
    }

    override fun setTeamMentionedIndexChecked(isChecked: Boolean) {
        binding.secondSwitch.setCheckedFromSource(isChecked, false)
    }
}
