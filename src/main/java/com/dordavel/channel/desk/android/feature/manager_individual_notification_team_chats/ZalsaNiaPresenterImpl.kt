/*
 * Presenter that loads the chats with individual notification settings for a channel and pushes
 * them into the model. loadZalsaNia runs the use case and hides progress when it finishes. It
 * then either shows the result or finishes the view, and any error also just finishes the view.
 * setModel must run first, because the lateinit model is read on success.
 */
package com.dordavel.channel.desk.android.feature.manager_individual_notification_team_chats

import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.model.error.ChannelError
import app.extensions.addToWithAction
import teamchat.notification.GetIndividuallySetUpZalsaNiaUseCase
import app.presenter.ScopedDisposablePresenter
import app.valratra.onCompleteSingle
import chatlist.ChatLists as ZalsaNiaInfo

class ZalsaNiaPresenterImpl(
    private val view: ZalsaNiaView,
    private val getIndividuallySetUpZalsaNiaUseCase: GetIndividuallySetUpZalsaNiaUseCase
): ScopedDisposablePresenter(), ZalsaNiaPresenter {

    private lateinit var model: ZalsaNiaModel

    override fun setModel(model: ZalsaNiaModel) {
        this.model = model
    }

    override fun loadZalsaNia(channelId: String) {
        view.dismissKeyboard()
        val single = getIndividuallySetUpZalsaNiaUseCase
            .invoke(channelId)
            .onCompleteSingle(::hideLoading)
            .onError(::showError)
            .onSuccess(::handleInfoLoaded)

        single.addToWithAction(this, Action.BindManager)
    }

    private fun handleInfoLoaded(info: ZalsaNiaInfo) {
        // If the info has no team, direct or group chats, the screen finishes instead of showing
        // an empty list.
        if (hasNoChats(info)) {
            view.finish()
            return
        }
        model.showZalsaNia(info)
    }

    private fun hideLoading() {
        view.hideProgress()
    }

    private fun showError(error: ChannelError) {
        view.finish()
    }

    private fun hasNoChats(info: ZalsaNiaInfo): Boolean {
        return info.all.isEmpty()
                && info.important.isEmpty()
                && info.none.isEmpty()
    }
}
