/*
 * Sends a leave request for the given channel and reports the result to the view, either as
 * success or as an error message. Progress is hidden once the call completes, whatever its
 * outcome.
 */
package deletechannel

import app.entrypoint.EntryPoints
import app.extensions.addToWithAction
import app.network5.DeskApi
import app.network5.DocumentApiProvider
import app.presenter.ScopedDisposablePresenter
import app.valratra.onCompleteSingle
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import kotlinx.coroutines.rx3.rxSingle

class DeleteChannelPresenterImpl(
    private val view: DeleteChannelView,
    private val channelId: String?
) : ScopedDisposablePresenter(), DeleteChannelPresenter {

    /**
     * Resolved on first use from the application context.
     */
    private val api: DeskApi by lazy {
        EntryPoints.fromContext(ChannelDeskApplication.application, DocumentApiProvider::class.java).getServiceClient()
    }

    override fun deleteChannel() {
        // Does nothing while a call registered under LeaveChannel through addToWithAction is still
        // bound.
        if (!isBound(Action.LeaveChannel)) {
            view.dismissKeyboard()
            rxSingle { api.leaveChannel(channelId!!) }.onCompleteSingle({ view.hideProgress() })
                .onError { error -> view.showError(error.message) }
                .onSuccess { view.onSuccess() }.addToWithAction(this, Action.LeaveChannel)
        }
    }
}
