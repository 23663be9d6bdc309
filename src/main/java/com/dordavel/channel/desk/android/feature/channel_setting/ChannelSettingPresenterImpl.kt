/*
 * Turns use-case streams for the channel settings screen into view calls and tracks every
 * subscription in its own disposable scope. loadChannel and observeManagers keep long-lived
 * subscriptions that push each update to the view. leaveChannel and updateChannel are one-shot
 * requests, each tagged with an Action so that a repeat is ignored while one is bound.
 */
package com.dordavel.channel.desk.android.feature.channel_setting

import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.response.ChannelResponse
import app.extensions.addTo
import app.extensions.addToWithAction
import app.extensions.subscribeValues
import app.presenter.ScopedDisposablePresenter
import app.valratra.onCompleteCompletable
import app.valratra.onCompleteFlowable
import app.valratra.onCompleteSingle
import channel.setting.GetChannelUseCase
import channel.setting.GetNotDeletedManagersFlowUseCase
import channel.setting.LeaveChannelRequestUseCase
import channel.setting.UpdateChannelAvatarRequestUseCase

class ChannelSettingPresenterImpl(
    private val view: ChannelSettingView,
    private val getNotDeletedManagersByChannelIdFlowableUseCase: GetNotDeletedManagersFlowUseCase,
    private val updateChannelRequestUseCase: UpdateChannelAvatarRequestUseCase,
    private val leaveChannelRequestUseCase: LeaveChannelRequestUseCase,
    private val getChannelFlowableUseCase: GetChannelUseCase,
) : ScopedDisposablePresenter(),
    ChannelSettingPresenter {

    /**
     * True when the latest manager list has exactly one entry. It stays false until
     * observeManagers emits.
     */
    private var onlyManager: Boolean = false

    override fun canLeave(): Boolean = onlyManager

    override fun leaveChannel(channelId: String?) {
        // Returns early while a request tagged LeaveChannel is bound, so repeated taps do not
        // start a second one.
        if (isBound(Action.LeaveChannel)) return

        view.dismissKeyboard()

        leaveChannelRequestUseCase.leaveChannel(channelId)
            .onCompleteCompletable { view.hideProgress() }
            .onError { showErrorMessage(it) }
            .subscribe { view.closeScreen() }
            .addToWithAction(this, Action.LeaveChannel)
    }

    override fun updateChannel(channelId: String?, imagePath: String?) {
        if (isBound(Action.UpdateChannel)) return

        view.dismissKeyboard()

        // A null imagePath comes from the menu's third option. The returned channel refreshes only
        // the avatar.
        updateChannelRequestUseCase.updateChannelAvatar(channelId, imagePath)
            .onCompleteSingle { view.hideProgress() }
            .onError { showUpdateError(it) }
            .subscribeSingle { showUpdatedChannel(it) }
            .addToWithAction(this, Action.UpdateChannel)
    }

    override fun loadChannel(channelId: String?) {
        view.setContentHidden(true)

        // A null id returns right after the content is hidden, and no load starts. Otherwise every
        // emission reaches showChannel, including null, which closes the screen.
        getChannelFlowableUseCase.getChannel(channelId ?: return)
            .onCompleteFlowable { view.hideProgress() }
            .subscribeFlowable { channel ->
                view.showChannel(channel)
            }
            .addTo(this)
    }

    override fun observeManagers(channelId: String) {
        getNotDeletedManagersByChannelIdFlowableUseCase.getNotDeletedManagers(channelId)
            .subscribeValues {
                // Example: one manager gives true, three give false, and a null list gives false.
                onlyManager = it?.size == 1
                view.updateDeleteState(it?.size == 1)
            }
            .addTo(controller = this)
    }

    private fun showErrorMessage(error: ChannelError) {
        view.showToast2(error.message)
    }

    private fun showUpdateError(it: ChannelError) {
        view.showChannelError(it)
    }

    private fun showUpdatedChannel(it: ChannelResponse) {
        view.updateProfile(it.channel)
    }
}
