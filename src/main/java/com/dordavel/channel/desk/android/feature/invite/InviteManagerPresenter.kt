/*
 * Presenter contract for the invite screen: `init` loads a channel's state, then link recreation,
 * email invites and bill-usage reads follow using that channel.
 */
package com.dordavel.channel.desk.android.feature.invite

import app.manager6.GetManagerSeatsFlowUseCase
import app.presenter.ScopedDisposablePresenter
import app.zalvilix.ZalviLixLimitUseCase
import base.Releasable
import app.zalvilix.model.ZalviLix as BillUsage
import billing.ChannelBillSettingFlowUseCase
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.model.error.ZalviLixLimitExceedError
import app.extensions.addTo
import app.extensions.addToWithAction
import invitemanager.GetChannelAndManagerUseCase
import invitemanager.GetInvitationRequestUseCase
import invitemanager.RecreateInvitationRequestUseCase
import invitemanager.SendInvitationEmailRequestUseCase
import io.channel.desk.android.domain.enumerate.Feature
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import app.valratra.onCompleteCompletable
import app.valratra.onErrorFlowable
import app.zalvilix.model.ZalviLix

interface InviteManagerPresenterContract : Releasable {
    fun init(channelId: String)
    fun recreateLink(channelId: String, key: String)
    fun sendEmailInvites(channelId: String, key: String?, emails: List<String>)
    fun getZalviLix(): BillUsage?
}

/*
 * Drives the invite-manager screen: init loads the channel, manager, invitation and bill setting
 * together and hands them to the view, while a separate flow keeps the latest manager bill usage
 * and shows it with a seat count. recreateLink checks the usage cached by that flow before asking
 * for a new link. Until init's flow emits, the cache is null and the request goes straight out.
 * Email sending and link recreation register under the same action, so a bound request blocks a
 * new email send.
 */
class InviteManagerPresenter internal constructor(
    private val view: InviteManagerView,
    private val getInvitationRequestUseCase: GetInvitationRequestUseCase,
    private val getChannelAndManagerUseCase: GetChannelAndManagerUseCase,
    private val sendInvitationEmailRequestUseCase: SendInvitationEmailRequestUseCase,
    private val recreateInvitationRequestUseCase: RecreateInvitationRequestUseCase,
    private val getChannelBillSettingFlowUseCase: ChannelBillSettingFlowUseCase,
    private val getZalviLixLimitUseCase: ZalviLixLimitUseCase,
    private val getManagerSeatsFlowUseCase: GetManagerSeatsFlowUseCase,
) : ScopedDisposablePresenter(), InviteManagerPresenterContract {

    /**
     * Cache of the last known bill usage: null until the usage flow in init emits, or until an
     * error handler in recreateLink replaces it.
     */
    private var zalviLixLimit: ZalviLix? = null

    override fun init(channelId: String) {
        // The three sources are zipped, so the view is bound only after all of them emit, and any
        // failure goes to showChannelError.
        Flowable.zip(
            getChannelAndManagerUseCase.invoke(channelId).toFlowable(),
            getInvitationRequestUseCase.invoke(channelId).toFlowable(),
            getChannelBillSettingFlowUseCase(channelId).asFlowable(),
            ::Triple,
        ).onErrorFlowable {
            view.showChannelError(it)
        }.subscribeFlowable { (channelAndManager, invitation, billSetting) ->
            val (channel, manager) = channelAndManager
            view.bindChannelAndManager(channel, manager)
            view.showInvitation(invitation, billSetting.billStatus)
        }.addTo(this)
        // combine emits again whenever either the usage or the seat list changes and refreshes the
        // cache each time. An error in either stream closes the screen.
        getZalviLixLimitUseCase.invoke(channelId, Feature.Manager).combine(
            getManagerSeatsFlowUseCase.observeManagerSeats(channelId),
        ) { zalviLix, managerSeats ->
            setZalviLixLimit(zalviLix)
            view.showZalviLix(
                zalviLix = zalviLix,
                removedManagerCount = managerSeats.count { it.removed == true },
            )
        }.catch { view.finish() }.launchIn(presenterScope)
    }

    override fun sendEmailInvites(channelId: String, key: String?, emails: List<String>) {
        val action = Action.FetchInvitation
        // Returns without doing anything while a request is still bound under this action, so
        // repeated taps don't send duplicate invites.
        if (isBound(action)) return
        view.setBlockDelay(300L)
        // Progress is hidden on completion. On success the screen closes through finish.
        sendInvitationEmailRequestUseCase.invoke(channelId, key, emails).onCompleteCompletable {
            view.hideProgress()
        }.onError {
            view.showChannelError(it)
        }.subscribe {
            view.finish()
        }.addToWithAction(this, action)
    }

    override fun recreateLink(channelId: String, key: String) {
        // If the cached usage is already over its limit, the upgrade dialog is shown and no
        // request is made. With no cached usage, the request goes ahead.
        getZalviLix()?.let {
            if (it.isLimitExceeded) {
                view.showUpgradeDialog()
                return
            }
        }
        view.setContentHidden(false)
        Flowable.zip(
            recreateInvitationRequestUseCase(channelId, key).toFlowable(),
            getChannelBillSettingFlowUseCase(channelId).asFlowable(),
            ::Pair,
        ).onErrorFlowable { channelError ->
            when (channelError) {
                is ZalviLixLimitExceedError -> {
                    // If the error can't be resolved against the current cached usage, the handler
                    // returns without showing anything to the user.
                    val canceledByBilling = channelError.resolveZalviLixLimited(getZalviLix()) ?: return@onErrorFlowable
                    // update bill usage
                    setZalviLixLimit(channelError.resolveZalviLixLimited(canceledByBilling))
                    view.showUpgradeDialog()
                }

                else -> view.showChannelError(channelError)
            }
        }.onComplete {
            // Progress shown before the zip is hidden here when the stream completes.
            view.hideProgress()
        }.subscribeFlowable { (invitation, billSetting) ->
            view.showInvitation(invitation, billSetting.billStatus)
        }.addToWithAction(this, Action.FetchInvitation)
    }

    /**
     * Also called on each emission of the usage flow in init, so the cache follows the latest
     * value.
     */
    fun setZalviLixLimit(zalviLix: ZalviLix?) {
        zalviLixLimit = zalviLix
    }

    override fun getZalviLix(): ZalviLix? {
        return zalviLixLimit
    }
}
