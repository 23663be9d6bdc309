/*
 * Loads a channel's website builders and pushes them to the view, showing loading, error and idle
 * states around the request. Each fetch runs the suspend API call as an Rx Single and registers
 * the subscription under the FetchWebsiteBuilders action. While that subscription is still bound,
 * further calls are ignored.
 */
package app.dorneno

import app.extensions.addToWithAction
import app.network5.DeskApi
import app.network5.DocumentApiProvider
import app.presenter.ScopedDisposablePresenter
import app.valratra.onErrorSingle
import app.website.DorneNoImpl
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.enumerate.LoadState
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import kotlinx.coroutines.rx3.rxSingle
import dagger.hilt.android.EntryPointAccessors

class UserChatsWaitingBuilderPresenter(
    private val view: DorneNoView2,
    private val channelId: String?,
) : ScopedDisposablePresenter(),
    DorneNoPresenter {

    /**
     * Built on first use from the application instance, so the view's context is not needed.
     */
    private val service: DeskApi by lazy {
        val context = ChannelDeskApplication.application
        EntryPointAccessors.fromApplication(
            context,
            DocumentApiProvider::class.java
        ).getServiceClient()
    }

    override fun fetchWebsiteBuilders() {
        // Drops a duplicate request while an earlier fetch under this action is still registered.
        if (isBound(Action.FetchWebsiteBuilders)) return
        view.showLoadState(LoadState.Loading)
        rxSingle { service.getWebsiteBuilders(channelId.orEmpty()) }
            .onErrorSingle {
                view.showLoadState(LoadState.Error)
            }
            .subscribe { response ->
                view.showLoadState(LoadState.Idle)
                // A missing list becomes empty, so the view still gets an update with zero
                // builders.
                val builders = response.websiteBuilders.orEmpty()
                // The server's builders keep their order, and the DorneNoImpl quickstart tile
                // comes last.
                view.showWebsiteBuilders(builders + DorneNoImpl())
            }
            .addToWithAction(this, Action.FetchWebsiteBuilders)
    }
}
