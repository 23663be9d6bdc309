/*
 * Drives DirectChatViewModel against a fake desk server and socket. One test types into the
 * composer and expects a POST to the chat's message endpoint; the other expects the opened chat to
 * appear in the device's recent-chat database. Both sign in as a1, register channel c1 with
 * manager m1, and open the socket on the chat path. They also answer the chat and message-list
 * requests before the view model gets its metadata. Each then waits for messagesState to reach
 * IdleState before acting.
 */
package directchat

import app.database.DatabaseProvider
import app.datasource.local.RecentChatDataSourceImpl
import chat.direct.DirectChatMetadata
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.response.DirectChatResponse
import com.dordavel.channel.desk.android.testing.ChannelSocket
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.await
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.composer
import com.dordavel.channel.desk.android.testing.send
import com.dordavel.channel.desk.android.testing.storeMyManager
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.DirectChat
import io.channel.desk.android.domain.model.Manager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DirectChatViewModelTest {
    /**
     * One DeskServer is shared by every test in the class, started by the class rule before the
     * first test.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    /**
     * The socket rule is created per test and is bound to that shared server.
     */
    @get:Rule val socket = ChannelSocket(desk)

    @Test
    fun aMessageTypedInTheComposerIsPostedToTheDirectChat() {
        DeskApp.signIn("a1")
        desk.channel("c1", "m1", "a1")
        storeMyManager(Manager("m1", "c1", "Kim"))
        socket.open("c1", "m1", "/direct-chats/d1")
        // Chat d1 has members m1 (me) and m2, and the response carries m2's Manager record, Lee.
        desk.answer(
            "desk-api/desk/channels/c1/direct-chats/d1",
            DirectChatResponse(DirectChat("d1", "c1", managerIds = listOf("m1", "m2")), listOf(Manager("m2", "c1", "Lee")), null),
        )
        // An empty message list lets the load finish with nothing to show.
        desk.answer("desk-api/desk/channels/c1/direct-chats/d1/messages", """{"messages":[]}""")
        // The screen receives the keys the view model is keyed by: channel, my manager, chat type
        // and chat id.
        val screen = DeskApp.screen("channelId" to "c1", "managerId" to "m1", "chatType" to ChatType.DirectChat, "chatId" to "d1")
        val chat = screen.viewModel<DirectChatViewModel>()
        chat.updateMetadata(DirectChatMetadata("c1", "m1", ChatType.DirectChat, "d1", null))
        chat.messagesState.await { it is IdleState }
        // composerState is null until the chat is ready. Its value destructures into the config
        // and parameter that build the composer below.
        val (config, param) = chat.composerState.await { it != null }!!

        screen.composer(config, param).send("See you at three")

        // Among the requests on the message path, the predicate picks the POST.
        val sent = desk.takeRequest("desk-api/desk/channels/c1/direct-chats/d1/message") { it.method == "POST" }
        // Only containment of the text is checked, so the body's JSON shape is not pinned here.
        assertTrue(sent.body.readUtf8().contains("See you at three"))
    }

    @Test
    fun anOpenedDirectChatIsKeptAmongTheRecentChats() {
        DeskApp.signIn("a1")
        desk.channel("c1", "m1", "a1")
        storeMyManager(Manager("m1", "c1", "Kim"))
        socket.open("c1", "m1", "/direct-chats/d7")
        desk.answer(
            "desk-api/desk/channels/c1/direct-chats/d7",
            DirectChatResponse(DirectChat("d7", "c1", managerIds = listOf("m1", "m2")), listOf(Manager("m2", "c1", "Lee")), null),
        )
        desk.answer("desk-api/desk/channels/c1/direct-chats/d7/messages", """{"messages":[]}""")
        // This view model is created without a screen, since this test needs no composer.
        val chat = DeskApp.viewModel<DirectChatViewModel>("channelId" to "c1", "managerId" to "m1", "chatType" to ChatType.DirectChat, "chatId" to "d7")
        chat.updateMetadata(DirectChatMetadata("c1", "m1", ChatType.DirectChat, "d7", null))
        chat.messagesState.await { it is IdleState }

        // The store the recent chats screen lists (the device's, as the app's component opens it).
        val recentChats = RecentChatDataSourceImpl(DatabaseProvider().provideRecentChatDao(DeskApp.application))
        // The lookup yields null until a DirectChat row for d7 exists under c1. runBlocking is
        // needed because fetchRecentChats is called from outside a coroutine.
        awaitMain { runBlocking { recentChats.fetchRecentChats("c1") }.firstOrNull { it.chatType == ChatType.DirectChat && it.chatId == "d7" } }
    }
}
