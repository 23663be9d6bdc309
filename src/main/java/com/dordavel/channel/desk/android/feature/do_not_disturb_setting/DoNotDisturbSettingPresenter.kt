/*
 * Drives the do-not-disturb screen. load stores the ids and operator flag, fetches the current
 * state, then shows it and builds the options, or finishes the view on error. Update and remove
 * send their requests and hide progress when done. On success they show the toast and finish; on
 * error they show a channel error. load must run first, because both requests read the lateinit
 * channelId.
 */
package com.dordavel.channel.desk.android.feature.do_not_disturb_setting

import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.enumerate.DoNotDisturbClearAfter
import contract.DoNotDisturbSettingPresenterContract
import contract.DoNotDisturbSettingViewContract
import app.extensions.addTo
import app.extensions.addToWithAction
import quadedex.serialNameOrNull
import app.presenter.ScopedDisposablePresenter
import app.valratra.onCompleteCompletable
import app.valratra.onCompleteSingle
import usecase.GetMyDoNotDisturbAndClearAtUseCase
import usecase.RemoveMyDoNotDisturbRequestUseCase
import usecase.UpdateMyDoNotDisturbRequestUseCase

class DoNotDisturbSettingPresenter(
    private val view: DoNotDisturbSettingViewContract,
    private val removeMyDoNotDisturbRequestUseCase: RemoveMyDoNotDisturbRequestUseCase,
    private val updateMyDoNotDisturbRequestUseCase: UpdateMyDoNotDisturbRequestUseCase,
    private val getMyDoNotDisturbAndClearAtUseCase: GetMyDoNotDisturbAndClearAtUseCase
) : ScopedDisposablePresenter(), DoNotDisturbSettingPresenterContract {

    private lateinit var channelId: String
    private lateinit var managerId: String
    private var operatorStatusActive: Boolean = false

    /**
     * Stays null until load succeeds; null is treated as off when deciding whether to hand the
     * choice back.
     */
    private var doNotDisturb: Boolean? = null

    override fun load(channelId: String, managerId: String, isOperatorStatusActive: Boolean) {
        view.dismissKeyboard()
        this.channelId = channelId
        this.managerId = managerId
        this.operatorStatusActive = isOperatorStatusActive
        getMyDoNotDisturbAndClearAtUseCase
            .execute(managerId)
            .onCompleteSingle { view.hideProgress() }
            .onError { view.finish() }
            .onSuccess { (enabled, until) ->
                doNotDisturb = enabled

                view.showDoNotDisturbState(enabled, until)
                view.addClearAfterOptions()
            }
            .addTo(this)
    }

    override fun updateDoNotDisturb(
        doNotDisturbClearAfter: DoNotDisturbClearAfter,
        doNotDisturbClearAt: Long?,
    ) {
        // While DND is off and the operator status is active, the choice is handed back to the caller
        // as a pending extra instead of being sent from here.
        if (doNotDisturb != true && operatorStatusActive) {
            view.finishWithPendingExtra(doNotDisturbClearAfter, doNotDisturbClearAt)
            return
        }
        view.dismissKeyboard()
        updateMyDoNotDisturbRequestUseCase
            .execute(
                channelId,
                doNotDisturbClearAfter.serialNameOrNull() ?: "_Unknown",
                doNotDisturbClearAt
            )
            .onCompleteCompletable { view.hideProgress() }
            .onError { view.showChannelError(it) }
            .subscribe { view.showRemovedToast(); view.finish() }
            .addToWithAction(this, Action.UpdateManager)
    }

    override fun removeDoNotDisturb() {
        view.dismissKeyboard()
        removeMyDoNotDisturbRequestUseCase
            .execute(channelId)
            .onCompleteCompletable { view.hideProgress() }
            .onError { view.showChannelError(it) }
            .subscribe { view.showRemovedToast(); view.finish() }
            .addToWithAction(this, Action.UpdateManager)
    }

}
