/*
 * Loads a manager's recent and suggested statuses and hands them to the view, and sends the pin,
 * save and remove requests the screen triggers. Every request is registered with addToWithAction
 * under an Action key. The pin, save and remove calls all use Action.UpdateManager and return
 * early while isActionInProgress reports it, so only one of them runs at a time. The fetch uses
 * its own key, so it is not blocked by the others. Failures in the write calls go to
 * showChannelError. A successful save or remove finishes the view.
 */
package com.dordavel.channel.desk.android.feature.manager_status_setting

import app.extensions.addToWithAction
import app.extensions.orDefault
import app.managerstatus.GetRecentAndSuggestionStatusesUseCase
import app.managerstatus.RemoveMyManagerStatusUseCase
import app.managerstatus.UpdateManagerStatusAndDoNotDisturbUseCase
import app.managerstatus.UpdateMyFavoriteStatusUseCase
import app.presenter.ScopedDisposablePresenter
import app.valratra.onCompleteCompletable
import app.valratra.onCompleteSingle
import app.valratra.onErrorSingle
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.enumerate.StatusClearAfter
import com.dordavel.channel.desk.android.model.api.RecentStatus
import contract.ManagerStatusAdapterModel
import contract.ManagerStatusPresenter
import contract.ManagerStatusView

class ManagerStatusSettingPresenter(
    private val view: ManagerStatusView,
    private val getRecentAndSuggestionStatusesRequestUseCase: GetRecentAndSuggestionStatusesUseCase,
    private val updateMyFavoriteStatusRequestUseCase: UpdateMyFavoriteStatusUseCase,
    private val updateManagerStatusAndDoNotDisturbUseCase: UpdateManagerStatusAndDoNotDisturbUseCase,
    private val removeMyManagerStatusRequestUseCase: RemoveMyManagerStatusUseCase
) : ScopedDisposablePresenter(), ManagerStatusPresenter {
    private var adapter: ManagerStatusAdapterModel? = null

    override fun fetchStatuses(channelId: String?, managerId: String?) {
        view.dismissKeyboard()
        // If managerId is null, the method returns here and sends no request. The keyboard has
        // still been dismissed by then. A failed fetch finishes the view rather than showing an
        // error, because the screen has nothing to display.
        getRecentAndSuggestionStatusesRequestUseCase(channelId, managerId ?: return)
            .onCompleteSingle { view.hideProgress() }
            .onError { view.finish() }
            .onSuccess { statusResponse ->
                view.bindManager(statusResponse.manager)
                // Either list may be null, and the nulls are passed through to the view unchanged.
                view.showPinnedStatuses(statusResponse.recentStatusSet?.pinned, statusResponse.recentStatusSet?.unpinned)

                // A missing set or list counts as 0. For example, 2 pinned plus 1 unpinned gives
                // 3, so suggestions are shown; 2 plus 2 gives 4, so they are skipped.
                val totalItemCount =
                    (statusResponse.recentStatusSet?.pinned?.size.orDefault(0) + statusResponse.recentStatusSet?.unpinned?.size.orDefault(0))
                // Suggestions are only shown while there are few recent statuses
                if (totalItemCount <= 3) {
                    view.showSuggestions(statusResponse.suggestions)
                }
            }
            .addToWithAction(this, Action.FetchStatusPresets)
    }

    override fun setAdapter(adapterModel: ManagerStatusAdapterModel) {
        this.adapter = adapterModel
    }

    override fun updateFavoriteStatus(channelId: String?, managerId: String?, pin: Boolean, status: RecentStatus) {
        val action = Action.UpdateManager
        // The check is shared with the save and remove calls, so a pin tap made while one of them
        // is running is dropped, not queued.
        if (!isBound(action)) {
            // A null text is sent as an empty string. Emoji and clearAfter are passed as they are.
            updateMyFavoriteStatusRequestUseCase(channelId, managerId, pin, status.text.orEmpty(), status.emoji, status.clearAfter)
                .onErrorSingle { view.showChannelError(it) }
                .onSuccess { response ->
                    val recentStatusSet = response.recentStatusSet
                    // The lists are redrawn from the server's response, not from the local pin
                    // value, so the view shows the state the server stored.
                    view.showPinnedStatuses(recentStatusSet?.pinned, recentStatusSet?.unpinned)
                }
                .addToWithAction(this, action)
        }
    }

    override fun updateManagerStatusAndDoNotDisturb(
        channelId: String?,
        statusEmoji: String?,
        statusText: String?,
        statusClearAfter: StatusClearAfter,
        statusCustomClearAt: Long?,
        isCheckedDoNotDisturb: Boolean
    ) {
        val action = Action.UpdateManager
        if (!isBound(action)) {
            // The keyboard is dismissed and old errors are cleared before the request starts, so a
            // new failure is not shown alongside a stale one.
            view.dismissKeyboard()
            view.clearErrors()
            updateManagerStatusAndDoNotDisturbUseCase(
                channelId,
                statusEmoji,
                statusText,
                statusClearAfter,
                statusCustomClearAt,
                isCheckedDoNotDisturb
            )
                .onCompleteCompletable { view.hideProgress() }
                .onError { ex -> view.showChannelError(ex) }
                .subscribe {
                    view.finish()
                }
                .addToWithAction(this, action)
        }
    }

    /**
     * This shares the UpdateManager key with the save call, so removing cannot overlap a save or a
     * pin change.
     */
    override fun removeManagerStatus(channelId: String?) {
        val action = Action.UpdateManager
        if (!isBound(action)) {
            view.dismissKeyboard()
            view.clearErrors()
            removeMyManagerStatusRequestUseCase(channelId)
                .onCompleteCompletable { view.hideProgress() }
                .onError { ex -> view.showChannelError(ex) }
                .subscribe { view.finish() }
                .addToWithAction(this, action)
        }
    }
}
