/*
 * Drives a messages screen's handleMessagesUseCase, taken from a SavedViewModel, against a test
 * server. The use case gets a first page with one message, then actions through a shared flow.
 * Every bundle it emits goes into a list that the test polls for the bundle it expects. Each
 * action is emitted only after the previous bundle has appeared. A MutableSharedFlow with no
 * replay drops values sent while nothing collects it. The test shows that an operator status
 * received for manager mOS also marks a message of mOS that arrives later.
 */
package app.messages

import app.keys.MessageEvent
import app.keys.MessageItemsBundle
import app.message.MessageAction2
import app.message.MessageBundle
import app.message.MessagesBundle
import com.dordavel.channel.desk.android.model.response.ManagerResponse
import com.dordavel.channel.desk.android.presentation.feature.saved.SavedViewModel
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Block
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.OperatorStatus
import io.channel.desk.android.domain.model.OperatorStatusType
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import log.content.ChatMessageItem
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The messages of a chat as a messages screen's view model builds them.
@RunWith(RobolectricTestRunner::class)
class HandleMessagesUseCaseTest {
    companion object {
        /**
         * A ClassRule, so one DeskServer serves every test in this class.
         */
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    // A message of manager mOS in the user chat ucOS of channel cOS (this class's own ids).
    private fun message(id: String, createdAt: Long) = Message(
        id = id, channelId = "cOS", chatType = ChatType.UserChat, chatId = "ucOS", chatKey = "userChat-ucOS",
        personType = "manager", personId = "mOS", broadcastedMsg = null, threadMsg = null, meetMsg = null,
        threadRoot = null, meetRoot = null, rootMessageId = null, version = 1L, plainText = "Hi",
        createdAt = createdAt, updatedAt = null, requestId = null, language = null, state = null, options = null,
        buttons = null, files = null, form = null, blocks = listOf(Block("text", "Hi")), webPage = null, log = null, reactions = null,
        thread = null,
    )

    @Test
    fun aNewMessageOfAManagerShowsTheOperatorStatusAlreadyKnownForThem() {
        // Signs in account a1. The server then knows channel cOS for mOSme and a1, and answers the
        // lookup of mOS, who writes both messages.
        DeskApp.signIn("a1")
        desk.channel("cOS", "mOSme", "a1")
        desk.answer("desk-api/desk/channels/cOS/managers/mOS", ManagerResponse(Manager("mOS", "cOS", "Park")))
        // The use case comes from the view model built for channel cOS as manager mOSme.
        val useCase = DeskApp.viewModel<SavedViewModel>("channelId" to "cOS", "managerId" to "mOSme").handleMessagesUseCase
        // A status of mOS in cOS whose state and type are both active.
        val status = OperatorStatus(
            "os1", "cOS", "mOS", OperatorStatusType(OperatorStatusType.State(value = "active"), OperatorStatusType.Type(value = "chat", stateValue = "active")),
            1L, 1L, 1L,
        )
        val first = message("msgOS1", 1_000L)
        // Bundles are added by the collector and read by the polling loop, possibly on different
        // IO threads, so the list must tolerate concurrent access.
        val bundles = CopyOnWriteArrayList<MessageItemsBundle>()
        val emitter = MutableSharedFlow<MessageAction2>()

        // Dispatchers.IO keeps the collector and the polling loop off the test thread. withTimeout
        // fails the test if any awaited bundle does not come within 20000 ms.
        val added = runBlocking(Dispatchers.IO) {
            withTimeout(20_000) {
                // The page holds msgOS1 alone; its other maps and lists are empty.
                val page = MessagesBundle(mapOf(first.id to first), emptyMap(), emptyMap(), emptyMap(), emptySet(), emptyMap(), null, null, emptyList())
                // false is passed as the use case's last argument; every emitted bundle is
                // recorded.
                val collecting = launch { useCase("cOS", page, emitter, false).collect { bundles.add(it) } }
                // Returns the first recorded bundle that matches until, checking every 20 ms. It
                // never gives up by itself and relies on the surrounding timeout.
                suspend fun awaitBundle(until: (MessageItemsBundle) -> Boolean): MessageItemsBundle {
                    while (true) {
                        bundles.firstOrNull(until)?.let { return it }
                        delay(20)
                    }
                }
                awaitBundle { it.event is MessageEvent.SetMessages }
                // The status of mOS arrives, as the socket hands it on.
                emitter.emit(MessageAction2.HandleOperatorStatus(status))
                // Waits until msgOS1's item carries a status, so the status has been handled
                // before msgOS2 is sent.
                awaitBundle { (it.items["msgOS1"] as? ChatMessageItem)?.operatorStatus != null }
                // Then mOS writes again.
                emitter.emit(MessageAction2.AddMessage(MessageBundle(message("msgOS2", 2_000L), null, null, null), CompletableDeferred(), false))
                // The AddMessage bundle is the result of the block. Cancelling the collector lets
                // runBlocking return.
                awaitBundle { it.event is MessageEvent.AddMessage }.also { collecting.cancel() }
            }
        }

        // msgOS2 was added after the status arrived, yet its item carries the same status.
        assertEquals(status, (added.items["msgOS2"] as ChatMessageItem).operatorStatus)
    }
}
