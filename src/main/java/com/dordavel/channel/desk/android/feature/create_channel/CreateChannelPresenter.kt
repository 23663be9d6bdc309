/*
 * Runs channel creation in three steps: server validation, then an account email check, then the
 * create request. Validation clears the old field errors first. On success, a coroutine fetches
 * the account and either creates the channel or asks the view for email verification. Each request
 * is keyed by its Action, which blocks duplicate taps.
 */
package com.dordavel.channel.desk.android.feature.create_channel

import app.extensions.addToWithAction
import app.presenter.ScopedDisposablePresenter
import app.valratra.onCompleteCompletable
import app.valratra.onCompleteSingle
import channel.usecase.CreateChannelRequest
import channel.usecase.ValidateChannelRequest
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.util.mixpanel.CreateChannel
import com.dordavel.channel.desk.android.util.mixpanel.logMixpanel
import kotlinx.coroutines.launch
import usecase.GetMyAccountUseCase

class CreateChannelPresenter(
    private val view: CreateChannelView,
    private val validateChannelRequestUseCase: ValidateChannelRequest,
    private val createChannelRequestUseCase: CreateChannelRequest,
    private val getMyAccountUseCase: GetMyAccountUseCase
) : ScopedDisposablePresenter(), CreateChannelPresenterContract {

    /**
     * Runs in presenterScope. If the account is null or not verified, the view is sent to email
     * verification.
     */
    private fun createChannelIfEmailVerified(channelName: String, homepageUrl: String?) {
        presenterScope.launch {
            val myAccount = getMyAccountUseCase.getMyAccount()
            if (myAccount?.emailVerified == true) {
                createChannel(channelName, homepageUrl)
            } else {
                view.showEmailVerification(myAccount?.email ?: "")
            }
        }
    }

    private fun createChannel(name: String, homepageUrl: String?) {
        // Returns early while a create request is still bound under this action. addToWithAction
        // below registers it under that same key.
        if (isBound(Action.CreateChannel)) return

        view.dismissKeyboard()
        createChannelRequestUseCase(name, homepageUrl)
            .onCompleteSingle { view.hideProgress() }
            .onError { view.showToast(it.message) }
            .onSuccess {
                // Logging happens before navigation, and only when the request succeeds.
                logMixpanel(CreateChannel())
                view.navigateToChannelComplete(it.channel, it.manager)
            }
            .addToWithAction(this, Action.CreateChannel)
    }

    override fun validateChannel(name: String, homepageUrl: String?) {
        // Uses a separate action key from creation, so the validation and create requests are
        // guarded independently.
        if (isBound(Action.CreateChannelValidate)) return

        view.dismissKeyboard()
        view.clearErrors()

        // Errors go to showChannelError, which lets the view mark the fields. Creation is
        // attempted only after validation completes.
        validateChannelRequestUseCase(name, homepageUrl)
            .onCompleteCompletable { view.hideProgress() }
            .onError { view.showChannelError(it) }
            .subscribe { createChannelIfEmailVerified(name, homepageUrl) }
            .addToWithAction(this, Action.CreateChannelValidate)
    }
}
