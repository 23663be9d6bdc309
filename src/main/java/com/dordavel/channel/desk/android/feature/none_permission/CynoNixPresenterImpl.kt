/*
 * Loads the owner managers for a channel and pushes each emitted list into the stored sink. The
 * subscription is added to this presenter's disposable scope. Failures are routed to handleError
 * and shown on the view as channel errors.
 */
package com.dordavel.channel.desk.android.feature.none_permission

import app.presenter.ScopedDisposablePresenter
import app.chat.direct.ManagerOnlineListUseCase
import app.extensions.addTo
import app.valratra.onErrorFlowable
import com.dordavel.channel.desk.android.model.error.ChannelError
import app.manager.list.ManagerOnlineItem
import javax.inject.Inject

class CynoNixPresenterImpl @Inject constructor(
    private val view: CynoNixView,
    private val getOwnerManagerOnlineItemUseCase: ManagerOnlineListUseCase
) : ScopedDisposablePresenter(),
    CynoNixPresenter {

    /**
     * Set by setAdapter; a list that arrives before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ManagerListSink

    override fun setAdapter(adapter: ManagerListSink) {
        this.adapter = adapter
    }

    override fun loadManagers(channelId: String) {
        getOwnerManagerOnlineItemUseCase
            .observeManagers(channelId)
            .onErrorFlowable(::handleError)
            .subscribe(::handleManagers)
            .addTo(this)
    }

    private fun handleManagers(it: List<ManagerOnlineItem>) {
        adapter.submitManagers(it)
    }

    private fun handleError(it: ChannelError) {
        view.showChannelError(it)
    }
}
