/*
 * A Robolectric test that a message pushed over the channel socket shows up at once in an open
 * user chat. The test stubs the chat uc1 with no messages and adds its room to the server. From a
 * bare host activity, it launches the main screen for channel c1 and opens it, then builds a
 * ChatActivity on top. Once the composer is shown, it emits a "create" event that carries the
 * message and waits for the message's text in the chat. Both view model stores are cleared at the
 * end, whether the check passed or failed.
 */
package app.userchat2

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import app.util2.ReportingJson
import chat.intent.ChatIntentFactory
import app.main.MainLauncher
import com.dordavel.channel.desk.android.presentation.common.chat.ChatActivity
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.openTheMainScreen
import com.dordavel.channel.desk.android.testing.semanticsNodes
import com.dordavel.channel.desk.android.testing.shownTexts
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Block
import io.channel.desk.android.domain.model.Message
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserChatLiveMessageTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    @Test
    fun aMessageTheUserSendsShowsInTheOpenChatAsItArrives() {
        // An empty history, so "Is it shipped?" can only come from the emitted event.
        server.answer("desk-api/desk/channels/c1/user-chats/uc1/messages", """{"messages":[]}""")
        // Adds the chat's room to the server's rooms, in the same "/user-chats/<id>" form the
        // other tests pass to socket.open.
        server.rooms += "/user-chats/uc1"
        server.answer("desk-api/desk/channels/c1/user-chats/uc1", """{"userChat":{"id":"uc1","channelId":"c1","userId":"u1","state":"opened"},"user":{"id":"u1","channelId":"c1","name":"Lee"}}""")
        // The main screen, in front, keeps the channel's socket open while the chat is on top of it.
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // MainLauncher starts the main screen from the host for channel c1. openTheMainScreen is
        // given the intent it started and returns the main activity, whose store is cleared at the
        // end.
        MainLauncher.create(host).start("c1")
        val main = server.openTheMainScreen("c1", shadowOf(host).nextStartedActivity)
        // Opens user chat uc1 in channel c1 for manager mg1.
        val chat = Robolectric.buildActivity(ChatActivity::class.java, ChatIntentFactory.buildIntent(host, "c1", "mg1", ChatType.UserChat, "uc1")).setup().get()

        // The chat has loaded once its composer shows.
        awaitMain(30) { semanticsNodes(chat.window.decorView).firstOrNull { it.config.contains(SemanticsActions.SetText) } }

        // A user message from u1 whose plain text and only text block are the same string, so it
        // matches whichever of the two the chat renders; createdAt is now.
        val message = Message(
            id = "msg1", channelId = "c1", chatType = ChatType.UserChat, chatId = "uc1", chatKey = "userChat-uc1",
            personType = "user", personId = "u1", broadcastedMsg = null, threadMsg = null, meetMsg = null,
            threadRoot = null, meetRoot = null, rootMessageId = null, version = 1L, email = null, plainText = "Is it shipped?",
            createdAt = System.currentTimeMillis(), updatedAt = null, requestId = null, language = null, state = null, options = null,
            buttons = null, files = null, form = null, blocks = listOf(Block("text", "Is it shipped?")), webPage = null, log = null, reactions = null,
            thread = null,
        )
        // The event is named "create" and its body is a JSON object with type "message" and the
        // message, encoded with ReportingJson's serializer, as entity.
        server.emit("create", buildJsonObject { put("type", "message"); put("entity", ReportingJson.json.encodeToJsonElement(Message.serializer(), message)) }.toString())

        try {
            // Any failure of the wait becomes an AssertionError that lists the texts shown at that
            // moment, which makes a miss readable.
            runCatching { awaitMain(30) { shownTexts(chat.window.decorView).takeIf { texts -> texts.any { "Is it shipped?" in it } } } }
                .getOrElse { throw AssertionError("not shown: ${shownTexts(chat.window.decorView)}") }
        } finally {
            // The finally block clears both stores even when the assertion throws, so neither view
            // model keeps loading after the test.
            chat.viewModelStore.clear()
            main.viewModelStore.clear()
        }
    }
}
