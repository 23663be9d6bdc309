/*
 * Sends a typed reply into a chat and then marks it read, off the main thread. sendMessage wraps
 * the text as a single text block and builds the payload. It chooses the top-level or thread
 * endpoints by whether a root message id is given. The work runs on the IO dispatcher as an Rx
 * source that is registered with this presenter under the CreateMessage action.
 */
package app.chat.notification2

import app.entrypoint.EntryPoints
import app.extensions.addToWithAction
import app.network5.DeskApi
import app.network5.DocumentApiProvider
import app.presenter.ScopedDisposablePresenter
import app.valratra.subscribeCompletable as subscribeSafely
import kotlinx.coroutines.rx3.rxCompletable as runAsRx
import app.util2.PayloadBuilder
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.AnyMap
import kotlinx.coroutines.Dispatchers

internal class ChatReplyPresenter : ScopedDisposablePresenter() {
    /**
     * Resolved on first access, which happens inside the IO block, so the entry-point lookup runs
     * off the caller's thread and at most once per presenter.
     */
    private val serviceLazy = lazy {
        EntryPoints
            .fromContext(
                ChannelDeskApplication.application,
                DocumentApiProvider::class.java
            )
            .getServiceClient()
    }

    private val service: DeskApi
        get() = serviceLazy.value

    fun sendMessage(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String?,
        message: String
    ) {
        val action = Action.CreateMessage
        // The same action is later passed to addToWithAction, so both calls must use one key. When
        // isBound reports it, the call returns without sending anything.
        if (isBound(action)) return

        runAsRx(Dispatchers.IO) {
            val params = mutableMapOf<String, Any>()
            params["blocks"] = listOf(
                mapOf(
                    "type" to "text",
                    "value" to message
                )
            )

            val payload = PayloadBuilder.create().merge(AnyMap(params)).build()

            val client = service
            // A null root sends to the chat itself. A non-null root posts into that thread with
            // the flag false. Each path marks read only its own scope, after the create call
            // returns.
            if (rootMessageId == null) {
                client.createMessage(channelId, chatType.toUrl(), chatId, payload)
                client.markMessagesRead(channelId, chatType.toUrl(), chatId)
            } else {
                client.createThreadMessage(channelId, chatType.toUrl(), chatId, rootMessageId, false, payload)
                client.markThreadMessagesRead(channelId, chatType.toUrl(), chatId, rootMessageId)
            }
        }
            .subscribeSafely()
            .addToWithAction(this, action)
    }
}
