/*
 * Presenter behind the front open field screen, holding its view and two use cases. init fetches
 * the current manager for the channel and passes it to the view's bindManager.
 * updateFrontOpenFields sends the three flags, hides progress when the request completes, shows
 * the error on failure and finishes the view on success. Both subscriptions are registered with
 * this presenter, so they belong to its scope.
 */
package com.dordavel.channel.desk.android.feature.manager_front_open_field

import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.model.error.ChannelError
import app.extensions.addTo
import app.extensions.addToWithAction
import io.channel.desk.android.domain.model.Manager
import managerusecase.GetMyManagerSingleUseCase
import managerusecase.UpdateMyManagerFrontOpenFieldRequestUseCase
import app.presenter.ScopedDisposablePresenter
import app.valratra.onCompleteCompletable
import app.valratra.subscribeSingle

class ManagerFrontOpenFieldPresenterImpl(
    private val view: ManagerFrontOpenFieldView,
    private val getMyManagerSingleUseCase: GetMyManagerSingleUseCase,
    private val updateMyManagerFrontOpenFieldRequestUseCase: UpdateMyManagerFrontOpenFieldRequestUseCase,
) : ScopedDisposablePresenter(), ManagerFrontOpenFieldPresenter
{
    override fun init(channelId: String?) {
        // A null channelId is sent as an empty string here, while updateFrontOpenFields passes it
        // through unchanged.
        getMyManagerSingleUseCase.execute(channelId ?: "")
            .subscribeSingle(::handleManagerLoaded)
            .addTo(this)
    }

    override fun updateFrontOpenFields(
        channelId: String?,
        showDescriptionToFront: Boolean,
        showMobileNumberToFront: Boolean,
        showEmailToFront: Boolean
    ) {
        view.dismissKeyboard()
        val completable = updateMyManagerFrontOpenFieldRequestUseCase.execute(
            channelId = channelId,
            description = showDescriptionToFront,
            mobile = showMobileNumberToFront,
            email = showEmailToFront
        ).onCompleteCompletable(::hideLoading)
            .onError(::showError)
            .subscribe(::finishView)

        // Unlike init, this subscription is added with Action.UpdateManager attached.
        completable.addToWithAction(this, Action.UpdateManager)
    }

    private fun handleManagerLoaded(manager: Manager) {
        view.bindManager(manager)
    }

    private fun hideLoading() {
        view.hideProgress()
    }

    private fun showError(error: ChannelError) {
        view.showChannelError(error)
    }

    private fun finishView() = view.finish()

}
