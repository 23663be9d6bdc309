/*
 * Turns the dialog's button presses into link requests and reports the results through
 * LinkCopyView. Follow-up links come from a DeskApi call wrapped as an Rx Single. Desk chat links
 * come from local storage, inside a coroutine wrapped as an Rx Completable on presenterScope's
 * dispatcher. Both are bound under their action, so a request still running blocks a repeat. Both
 * APIs are resolved lazily from application entry points the first time they are used.
 */
package chat.linkcopy

import android.content.Context
import app.di3.AppComponent
import app.entrypoint.EntryPoints
import app.extensions.addToWithAction
import app.network5.DeskApi
import app.network5.DocumentApiProvider
import app.presenter.ScopedDisposablePresenter
import app.valratra.onErrorSingle
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.response.FollowUpLinkResponse
import io.channel.desk.android.domain.enumerate.ChatType
import kotlinx.coroutines.Job
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle

class LinkCopyPresenterImpl(
    private val view: LinkCopyView
) : ScopedDisposablePresenter(), LinkCopyPresenter {
    private val followUpApiLazy = lazy { createFollowUpApi() }
    private val chatApiLazy = lazy { createChatApi() }

    private val followUpApi get() = followUpApiLazy.value
    private val chatApi get() = chatApiLazy.value

    private fun createFollowUpApi() : DeskApi {
        return EntryPoints.fromContext(ChannelDeskApplication.application, DocumentApiProvider::class.java).getServiceClient()
    }

    private fun createChatApi() : AppComponent {
        return EntryPoints.fromContext(ChannelDeskApplication.application, AppComponent::class.java)
    }

    private fun onFollowUpError(ex: ChannelError) {
        view.onError(ex.message)
    }

    private fun onFollowUpSuccess(repo: FollowUpLinkResponse) {
        // A null followUpLink becomes an empty string, and a null expireAt makes the view show the
        // message without an expiry line.
        view.showLinkWithExpiry(repo.followUpLink.orEmpty(), repo.expireAt)
    }

    override fun createFollowUpLink(context: Context, channelId: String, chatId: String) {
        // A new request starts only when isBound reports nothing held under FetchFollowUpLink. The
        // subscription is then added under that same action.
        if (!isBound(Action.FetchFollowUpLink)) {
            rxSingle{ followUpApi.createFollowUpLink(channelId, chatId) }
                .onErrorSingle(::onFollowUpError)
                .subscribeSingle(::onFollowUpSuccess)
                .addToWithAction(this, Action.FetchFollowUpLink)
        }
    }

    override fun createDeskChatLink(context: Context, channelId: String, chatId: String, managerId: String) {
        if (!isBound(Action.CreateDeskLink)) {
            rxCompletable(presenterScope.coroutineContext.minusKey(Job)) {
                // A null result from createChatLink leaves the view unchanged, so nothing is
                // copied.
                chatApi.localStorage().createChatLink(channelId, ChatType.UserChat, chatId, managerId)?.let {
                    view.showLink(it)
                }
            }.subscribe().addToWithAction(this, Action.CreateDeskLink)
        }
    }
}
