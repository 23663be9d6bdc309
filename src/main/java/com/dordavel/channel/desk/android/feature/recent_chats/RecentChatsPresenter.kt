/*
 * Loads recent chats for a channel and manager and feeds them to the adapter model and the view.
 * attachAdapter must be called before init. init shows progress, then collects the use case's flow
 * inside a job keyed by Action.FetchChats. Each emitted list replaces the adapter's items and
 * updates the empty state, and a failure reveals the refresh action instead.
 */
package com.dordavel.channel.desk.android.feature.recent_chats

import app.presenter.ScopedDisposablePresenter
import app.recent.RecentChatItemsFlowUseCase
import contract.RecentChatsAdapterModel
import contract.RecentChatsContract
import contract.RecentChatsView
import com.dordavel.channel.desk.android.enumerate.Action
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

internal class RecentChatsPresenter(
    private val view: RecentChatsView,
    private val getRecentChatItemsFlowUseCase: RecentChatItemsFlowUseCase
) : ScopedDisposablePresenter(), RecentChatsContract {

    /**
     * The adapterModel is set only through attachAdapter; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapterModel: RecentChatsAdapterModel

    override fun init(channelId: String, managerId: String) {
        view.setContentHidden(false)

        // Because the job is started through renewJob with the FetchChats key, a refresh goes
        // through the same key as the first load.
        presenterScope.launch(renewJob(Action.FetchChats)) {
            getRecentChatItemsFlowUseCase.observeRecentChatItems(channelId, managerId)
                .catch {
                    view.hideProgress()
                    view.showRefresh()
                }
                .collect { list ->
                    // The progress that init shows is hidden when a list arrives, not before.
                    view.hideProgress()
                    adapterModel.submitItems(list)
                    // An empty emission hides the list and shows the empty view.
                    view.setEmptyState(list.isEmpty())
                }
        }
    }

    override fun attachAdapter(adapterModel: RecentChatsAdapterModel) {
        this.adapterModel = adapterModel
    }
}
