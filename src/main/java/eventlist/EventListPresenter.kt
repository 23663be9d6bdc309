/*
 * Loads a user's events in a channel into the adapter in pages of 30, carrying nextCursor between
 * calls. focusItem starts over: it hides the content, clears the cursor and the adapter, loads the
 * first page and passes the event id for focusing, and its errors are both logged and shown.
 * dismissFocus appends the next page only when a cursor exists, and its errors are only logged.
 * Both calls take the cursor from the response, so a null next stops further paging.
 */
package eventlist

import app.entrypoint.EntryPoints
import app.extensions.addToWithAction
import app.focus.EventListView
import app.focus.FocusableEventView
import app.focus.MessageView
import app.network5.DeskApi
import app.network5.DocumentApiProvider
import app.presenter.ScopedDisposablePresenter
import app.valratra.onCompleteSingle
import app.valratra.onErrorSingle
import app.util2.Logger2
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import events.EventItem
import kotlinx.coroutines.rx3.rxSingle

class EventListPresenter(
    private val view: MessageView,
    private val adapter: EventListView?,
    private val channelId: String?,
    private val userId: String?
) : ScopedDisposablePresenter(), FocusableEventView {

    companion object

    private val api: DeskApi by lazy {
        EntryPoints.fromContext(ChannelDeskApplication.application, DocumentApiProvider::class.java).getServiceClient()
    }

    /**
     * Null before the first load and after the last page; it can be read from outside but is set
     * only here.
     */
    var nextCursor: String? = null
        private set

    override fun dismissFocus() {
        if (nextCursor != null) {
            // Skips the load while a FetchEvents call is still bound.
            if (!isBound(Action.FetchEvents)) {
                rxSingle { api.getUserEvents(channelId!!, userId!!, nextCursor, 30) }.onErrorSingle(
                    { error -> Logger2.instance.log(error.message) }
                ).onSuccess { response ->
                    nextCursor = response.next
                    // Later pages pass no focus id, so none of their events is marked as focused.
                    adapter?.showEventItems(response.events?.map(::EventItem)?.toList(), null)
                }.addToWithAction(this, Action.FetchEvents)
            }
        }
    }

    override fun focusItem(event: String?) {
        view.setContentHidden(true)
        // Cleared before the request so that the first page is fetched.
        nextCursor = null
        adapter?.reset()
        // Unlike dismissFocus, this request is started without an isBound check.
        rxSingle { api.getUserEvents(channelId!!, userId!!, nextCursor, 30) }.onCompleteSingle({ view.hideProgress() })
            .onError { error ->
                Logger2.instance.log(error.message)
                view.showMessage(error.message)
            }
            .onSuccess { response ->
                nextCursor = response.next
                adapter?.showEventItems(response.events?.map(::EventItem)?.toList(), event)
            }
            .addToWithAction(this, Action.FetchEvents)
    }
}
