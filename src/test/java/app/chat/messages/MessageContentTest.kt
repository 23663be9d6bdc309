/*
 * Checks that a link button on a chat message opens its address. openChatWith gives the fake
 * server a user chat with one message and stores the manager locally. It then signs in, opens the
 * channel socket on the chat, and builds ChatActivity from the intent ChatIntentFactory makes. The
 * test taps the button by its label and reads the next activity Robolectric recorded as started.
 */
package app.chat.messages

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import app.datasource.local.LocalManagerDataSourceImpl
import app.util2.ReportingJson
import chat.intent.ChatIntentFactory
import com.dordavel.channel.desk.android.presentation.common.chat.ChatActivity
import com.dordavel.channel.desk.android.testing.ChannelSocket
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.act
import io.channel.desk.android.database.database.ManagerDatabase
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Action
import io.channel.desk.android.domain.model.Button
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Message
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessageContentTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    /**
     * This is a per-test rule, so each test gets a new ChannelSocket on the shared server.
     */
    @get:Rule val socket = ChannelSocket(server)

    /** A user chat shows a message with [buttons]; the chat screen, once the message is drawn. */
    private fun openChatWith(chatId: String, buttons: List<Button>): ChatActivity {
        // The chat's own path; the message list is answered under it.
        val chat = "desk-api/desk/channels/1/user-chats/$chatId"
        val message = Message(
            id = "msg-$chatId", channelId = "1", chatType = ChatType.UserChat, chatId = chatId, chatKey = "userChat-$chatId",
            personType = "user", personId = "u1", broadcastedMsg = null, threadMsg = null, meetMsg = null,
            threadRoot = null, meetRoot = null, rootMessageId = null, version = 1L, email = null, plainText = "Our shop",
            createdAt = 1_000L, updatedAt = null, requestId = null, language = null, state = null, options = null,
            buttons = buttons, files = null, form = null, blocks = null, webPage = null, log = null, reactions = null,
            thread = null,
        )
        // The message is encoded with the app's ReportingJson and wrapped in a messages field.
        server.answer("$chat/messages", buildJsonObject { put("messages", ReportingJson.json.encodeToJsonElement(listOf(message))) }.toString())
        // The chat is open and belongs to user u1, the same person as the message's personId.
        server.answer(chat, """{"userChat":{"id":"$chatId","channelId":"1","userId":"u1","state":"opened"},"user":{"id":"u1","channelId":"1","name":"Kim"}}""")
        // Signed in (the key the store reads the user id from), with my manager as the app keeps it.
        DeskApp.component.getPreferenceStore().setWorkspaceId("a1")
        // saveManager suspends, so runBlocking is needed. Manager m1 in channel 1 is the manager
        // the socket and the intent also use.
        runBlocking { LocalManagerDataSourceImpl(ManagerDatabase.getDao(DeskApp.application)).saveManager(Manager("m1", "1")) }
        DeskApp.signIn("a1")
        // The socket is opened on the chat's path before the activity is created.
        socket.open("1", "m1", "/user-chats/$chatId")
        val intent = ChatIntentFactory.buildIntent(DeskApp.application, "1", "m1", ChatType.UserChat, chatId)
        // setup() moves the chat screen through create, start and resume.
        return Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
    }

    @Test
    fun aTapOnAMessagesLinkButtonOpensItsLink() {
        val activity = openChatWith("uc-button", listOf(Button("Visit", Action.Web(Action.Attribute.Web("https://shop.test/visit")))))

        // act clicks the node that shows the button's label.
        act(activity, "Visit", SemanticsActions.OnClick)

        // Robolectric records started intents instead of following them, so the tap must leave a
        // VIEW intent for the button's address.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        assertEquals("https://shop.test/visit", opened.dataString)
        // Releases the chat screen's view models so none stays alive after the test.
        activity.viewModelStore.clear()
    }
}
