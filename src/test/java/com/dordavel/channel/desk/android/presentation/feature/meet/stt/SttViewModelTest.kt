/*
 * Checks that the STT view model marks a call's root message as saved when the server returns a
 * saved record along with it. The test signs in, stores manager m1, opens the chat's socket room
 * and answers the chat, the root message r1 with its savedMessage, and an empty list of meet
 * messages. It then builds the view model, passes it the metadata, and waits for an idle state
 * whose root item reports saved.
 */
package com.dordavel.channel.desk.android.presentation.feature.meet.stt

import app.util2.ReportingJson
import chat.stt.SttMetadata
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.response.UserChatResponse
import com.dordavel.channel.desk.android.testing.ChannelSocket
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.await
import com.dordavel.channel.desk.android.testing.storeMyManager
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.UserChatState
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.MessageMeet
import io.channel.desk.android.domain.model.UserChat
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SttViewModelTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()

        /**
         * Base path of user chat uc1; the message answers below extend it.
         */
        private const val CHAT = "desk-api/desk/channels/c1/user-chats/uc1"
    }

    /**
     * A fresh socket for this test, tied to the class-wide server.
     */
    @get:Rule val socket = ChannelSocket(desk)

    /**
     * Root message r1 carries meet meet1, which started at 1000 and has no end time; it is the
     * call whose transcript is shown.
     */
    private val call = Message(
        id = "r1", channelId = "c1", chatType = ChatType.UserChat, chatId = "uc1", chatKey = "userChat-uc1",
        personType = "manager", personId = "m1", broadcastedMsg = null, threadMsg = null, meetMsg = null,
        threadRoot = null, meetRoot = null, rootMessageId = null, version = 1L, plainText = "Call",
        createdAt = 1_000L, updatedAt = null, requestId = null, language = null, state = null, options = null,
        buttons = null, files = null, form = null, blocks = null, webPage = null, log = null, reactions = null,
        thread = null, meet = MessageMeet(id = "meet1", amassedPersons = null, recording = null, roomStartedAt = 1_000L, meetEndedAt = null),
    )

    @Test
    fun theTranscriptOfASavedCallShowsTheCallSaved() {
        DeskApp.signIn("a1")
        desk.channel("c1", "m1", "a1")
        storeMyManager(Manager("m1", "c1", "Kim"))
        // Joins the chat's room before the answers and the view model are set up.
        socket.open("c1", "m1", "/user-chats/uc1")
        // The chat uc1 is answered as opened, with user p1.
        desk.answer(CHAT, UserChatResponse(null, UserChat("uc1", "c1", state = UserChatState.Opened, userId = "p1"), null, null, null, null, null, null))
        desk.answer(
            "$CHAT/messages/r1",
            buildJsonObject {
                // The message field is the call itself, serialized with the app's own JSON
                // settings.
                put("message", ReportingJson.json.encodeToJsonElement(call))
                // The savedMessage record points back at r1 in uc1 with type "saved", and it is
                // what should set the root item's saved flag.
                putJsonObject("savedMessage") {
                    put("channelId", "c1"); put("messageId", "r1"); put("type", "saved"); put("indexedAt", 2_000L)
                    put("chatType", "userChat"); put("chatId", "uc1"); put("personId", "m1"); put("personType", "manager")
                }
            }.toString(),
        )
        // An empty list of meet messages, so the transcript has no lines.
        desk.answer("$CHAT/root-messages/r1/meet-messages", buildJsonObject { putJsonArray("messages") {} }.toString())
        // The arguments name the same channel, chat and root message r1 that the answers above
        // serve.
        val stt = DeskApp.viewModel<SttViewModel>("channelId" to "c1", "managerId" to "m1", "chatType" to ChatType.UserChat, "chatId" to "uc1", "rootMessageId" to "r1")

        // The metadata repeats the chat and root message; the state below is awaited after this
        // call.
        stt.updateMetadata(SttMetadata("c1", "m1", ChatType.UserChat, "uc1", "r1", null))

        // Blocks until the state is idle and then reads it.
        val shown = stt.sttState.await { it is IdleState } as IdleState
        // The saved flag must come from the savedMessage answered for r1.
        assertTrue(shown.value.rootMessageItem.saved)
    }
}
