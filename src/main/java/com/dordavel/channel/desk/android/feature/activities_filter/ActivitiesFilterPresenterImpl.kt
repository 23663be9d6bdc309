/*
 * Connects the filter screen to the indexing use cases. Loading fetches both enabled flags and
 * pushes them to the view. Each toggle sends one update; on error it flips the switch back and
 * shows the error. Every subscription is registered with this presenter through addTo.
 */
package com.dordavel.channel.desk.android.feature.activities_filter

import com.dordavel.channel.desk.android.model.error.ChannelError
import app.extensions.addTo
import chat.indexing.IndexMessageEnabledState
import manager.usecase2.GetMyIndexedMessageEnabledStateUseCase
import manager.usecase2.UpdateMyEnableReactedMessageIndexUseCase
import manager.usecase2.UpdateMyEnableTeamMentionedMessageIndexUseCase
import app.presenter.ScopedDisposablePresenter
import app.valratra.onErrorCompletable
import app.valratra.onErrorFlowable
import javax.inject.Inject

class ActivitiesFilterPresenterImpl @Inject constructor(
    private val view: ActivitiesFilterView,
    private val updateEnableReactedMessageIndexUseCase: UpdateMyEnableReactedMessageIndexUseCase,
    private val updateMyEnableTeamMentionedMessageIndexUseCase: UpdateMyEnableTeamMentionedMessageIndexUseCase,
    private val getMyIndexedMessageEnabledStateUseCase: GetMyIndexedMessageEnabledStateUseCase
) : ScopedDisposablePresenter(), ActivitiesFilterPresenter {

    override fun loadIndexedState(managerId: String) {
        // Failures are routed to onLoadError before subscribing, so only successful states reach
        // onLoadSuccess.
        getMyIndexedMessageEnabledStateUseCase.execute(managerId).onErrorFlowable {
            onLoadError(it)
        }.subscribe {
            onLoadSuccess(it)
        }.addTo(this)
    }

    override fun setReactedEnabled(channelId: String, isChecked: Boolean) {
        updateEnableReactedMessageIndexUseCase
            .updateEnableReactedMessageIndex(channelId, isChecked)
            .onErrorCompletable {
                onReactedUpdateError(isChecked, it)
            }
            .subscribe()
            .addTo(this)
    }

    override fun setTeamMentionedEnabled(channelId: String, isChecked: Boolean) {
        updateMyEnableTeamMentionedMessageIndexUseCase
            .updateEnableTeamMentionedMessageIndex(channelId, isChecked)
            .onErrorCompletable {
                onTeamMentionedUpdateError(isChecked, it)
            }
            .subscribe()
            .addTo(this)
    }

    // Reverts the switch when the update fails
    private fun onReactedUpdateError(isChecked: Boolean, error: ChannelError) {
        // isChecked is the value the user asked for, so its negation is the prior state: turning
        // the switch on and failing sets it back to off.
        view.setReactedIndexChecked(!isChecked)
        view.showChannelError(error)
    }

    /**
     * Same revert-then-report order as the reacted case, applied to the team-mention switch.
     */
    private fun onTeamMentionedUpdateError(isChecked: Boolean, error: ChannelError) {
        view.setTeamMentionedIndexChecked(!isChecked)
        view.showChannelError(error)
    }

    private fun onLoadSuccess(state: IndexMessageEnabledState) {
        // Both switches are set from one state object, so a single load fills the whole screen.
        view.setReactedIndexChecked(state.enableReactedMessageIndex)
        view.setTeamMentionedIndexChecked(state.enableTeamMentionedMessageIndex)
    }

    private fun onLoadError(error: ChannelError) {
        view.showChannelError(error)
    }
}
