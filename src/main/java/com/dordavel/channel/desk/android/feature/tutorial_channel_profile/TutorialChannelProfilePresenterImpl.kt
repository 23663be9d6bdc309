/*
 * Runs the avatar tutorial step's use cases and reports each outcome to the view. Both an avatar
 * upload and completing the step without one close the screen with 73 on success and show a
 * channel error on failure. Loading shows the channel, or closes the screen if the load fails.
 */
package com.dordavel.channel.desk.android.feature.tutorial_channel_profile

import com.dordavel.channel.desk.android.enumerate.Action
import app.extensions.addTo
import app.extensions.addToWithAction
import app.presenter.ScopedDisposablePresenter
import app.valratra.onCompleteCompletable
import app.valratra.onErrorCompletable
import app.valratra.onErrorMaybe
import channelprofile.usecase.GetChannelMaybeUseCase
import channelprofile.usecase.UpdateChannelAvatarRequestUseCase
import channelprofile.usecase.UpdateChannelProfileTutorialStepUseCase

class TutorialChannelProfilePresenterImpl(
    private val view: com.dordavel.channel.desk.android.feature.tutorial_channel_profile.TutorialChannelProfileView,
    private val getChannelMaybeUseCase: GetChannelMaybeUseCase,
    private val updateChannelAvatarRequestUseCase: UpdateChannelAvatarRequestUseCase,
    private val updateChannelProfileTutorialStepUseCase: UpdateChannelProfileTutorialStepUseCase
) : com.dordavel.channel.desk.android.feature.tutorial_channel_profile.TutorialChannelProfilePresenter,
    ScopedDisposablePresenter() {

    override fun completeProfileStep(channelId: String) {
        updateChannelProfileTutorialStepUseCase.updateChannelProfileStep(channelId)
            .onErrorCompletable { view.showChannelError(it) }
            .subscribe { view.finish(73) }
            .addTo(this)
    }

    override fun updateAvatar(channelId: String, imagePath: String) {
        // While an upload is bound to Action.UpdateChannel the call ends here; the upload below is
        // registered under that action through addToWithAction.
        if (isBound(Action.UpdateChannel)) return

        view.dismissKeyboard()

        updateChannelAvatarRequestUseCase.updateChannelAvatar(channelId, imagePath)
            .onCompleteCompletable { view.hideProgress() }
            .onError { view.showChannelError(it) }
            .subscribe { view.finish(73) }
            .addToWithAction(this, Action.UpdateChannel)
    }

    override fun loadChannel(channelId: String) {
        getChannelMaybeUseCase.getChannelMaybe(channelId)
            .onErrorMaybe { view.finish() }
            .subscribe { it?.also(view::showChannel) }
            .addTo(this)
    }
}
