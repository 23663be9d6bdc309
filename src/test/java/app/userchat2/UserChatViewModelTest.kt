/*
 * Drives UserChatViewModel under Robolectric against DeskServer and a ChannelSocket, opening a
 * user chat the way the main screen's list does and then checking what the chat content shows.
 * openChat signs in, registers channel c1, answers the chat lookup, waits for the list view model
 * to settle and opens the socket on the chat's path, and only then binds the chat view model. Each
 * test registers its messages answer before calling openChat, so the first page request finds it.
 * The server is shared by every test in the class, while the socket rule is rebuilt for each test.
 */
package app.userchat2

import app.group.ChatKey
import app.userchat.list.UserChatListViewModel
import app.util2.ReportingJson
import chatstate.UserChatUiState
import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.response.UserChatResponse
import com.dordavel.channel.desk.android.testing.ChannelSocket
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.await
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.UserChatState
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.UserChat
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import log.content.MessageLogContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserChatViewModelTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    @get:Rule val socket = ChannelSocket(desk)

    /**
     * Every message belongs to chat u1 in channel c1 from person p1, with version 1 and createdAt
     * 1000; only the id and the plain text vary.
     */
    private fun message(id: String, text: String) = Message(
        id = id, channelId = "c1", chatType = ChatType.UserChat, chatId = "u1", chatKey = "userChat-u1",
        personType = "user", personId = "p1", broadcastedMsg = null, threadMsg = null, meetMsg = null,
        threadRoot = null, meetRoot = null, rootMessageId = null, version = 1L, plainText = text,
        createdAt = 1_000L, updatedAt = null, requestId = null, language = null, state = null, options = null,
        buttons = null, files = null, form = null, blocks = null, webPage = null, log = null, reactions = null,
        thread = null,
    )

    /** User chat [chatId] in channel c1, opened from the main screen's list as the app opens it. */
    private fun openChat(chatId: String): UserChatViewModel {
        DeskApp.signIn("a1")
        desk.channel("c1", "m1", "a1")
        val chat = UserChat(chatId, "c1", state = UserChatState.Opened, userId = "p1")
        desk.answer("desk-api/desk/channels/c1/user-chats/$chatId", UserChatResponse(null, chat, null, null, null, null, null, null))
        // The main screen has opened the channel (and stored the manager), and its list leads to the chat.
        val list = DeskApp.viewModel<UserChatListViewModel>("userChatListQuery" to "All").apply { openChannel("c1") }
        // Waits until openedUserChats is idle while also watching the tertiary and secondary list
        // states, so the list has finished loading before the chat opens.
        list.openedUserChats.await(alongside = listOf(list.tertiaryChatsState, list.secondaryChatsState)) { it is IdleState }
        socket.open("c1", "m1", "/user-chats/$chatId")

        val viewModel = DeskApp.viewModel<UserChatViewModel>("channelId" to "c1", "managerId" to "m1", "chatId" to chatId)
        // The key carries the same channel, manager and chat id as the saved-state arguments
        // above.
        viewModel.bindChat(ChatKey("c1", "m1", ChatType.UserChat, chatId, null))
        return viewModel
    }

    @Test
    fun anOpenedChatShowsItsMessages() {
        val messages = listOf(message("msg1", "Hello"), message("msg2", "Is anyone there?"))
        // The body is {"messages":[...]}, with each message encoded by ReportingJson.
        desk.answer(
            "desk-api/desk/channels/c1/user-chats/u1/messages",
            buildJsonObject { put("messages", ReportingJson.json.encodeToJsonElement(messages)) }.toString(),
        )
        val viewModel = openChat("u1")

        val content = viewModel.contentState.await { it is IdleState } as IdleState
        // The cast fails the test if the idle content is anything other than a loaded chat.
        val loaded = content.value as UserChatUiState.Loaded
        // Only message items are compared, and other kinds of chat item are filtered out; msg1
        // precedes msg2, as the server listed them.
        assertEquals(listOf("msg1", "msg2"), loaded.chatState.items.filterIsInstance<MessageLogContent<*>>().map { it.messageId })
        // The recorded page request must ask for descending sort order.
        assertEquals("desc", desk.takeRequest("desk-api/desk/channels/c1/user-chats/u1/messages").requestUrl!!.queryParameter("sortOrder"))
        // The first page is asked for once.
        assertThrows(IllegalStateException::class.java) { desk.takeRequest("desk-api/desk/channels/c1/user-chats/u1/messages", seconds = 3) }
    }

    @Test
    fun aPageTheServerFailsShowsTheErrorAndReloads() {
        // A 500 with an empty object makes the first page fail.
        desk.answer("desk-api/desk/channels/c1/user-chats/u2/messages", "{}", 500)
        val viewModel = openChat("u2")
        viewModel.contentState.await { it is ErrorState }

        // Replaces the failing answer with an empty page, so the request that reload makes
        // succeeds and the content returns to idle.
        desk.answer("desk-api/desk/channels/c1/user-chats/u2/messages", """{"messages":[]}""")
        viewModel.reload()
        viewModel.contentState.await { it is IdleState }
    }
}
