/*
 * Drives the plug-in's chat screen as ChannelIO opens it. Each test boots the plug-in and has the
 * server answer chat uc1 with one manager message. It then opens the screen from a host screen and
 * waits for a given text before acting through the screen's own views. A test that needs a
 * different chat answers the same route again before opening, and the server then serves that
 * answer.
 */
package com.dordavel.channel.plugin.android.activity.chat

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.OpenedScreens
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.bootPlugin
import com.dordavel.channel.desk.android.testing.shownTexts
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.chat.model.ChatMessageItem
import com.dordavel.channel.plugin.android.activity.chat.type.MessageType
import com.dordavel.channel.plugin.android.global.PrefSupervisor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {

    companion object {
        /**
         * One server for the class; a route answered again, as several tests here do for uc1,
         * serves the newer answer.
         */
        @ClassRule @JvmField val server = DeskServer()
    }

    /**
     * After each test it clears the view models of the screens opened in it.
     */
    @get:Rule val screens = OpenedScreens()

    /**
     * Builds a message in chat uc1 with a single text block; one test turns uc1 into uc2 by
     * replacing the string.
     */
    private fun message(id: String, personType: String, personId: String, text: String, at: Long) =
        """{"id":"$id","chatId":"uc1","personType":"$personType","personId":"$personId","createdAt":$at,"blocks":[{"type":"text","value":"$text"}]}"""

    @Before
    fun boot() {
        bootPlugin(server)
        // Answered after the boot, so every test can open uc1 and find manager mg1's "Hello
        // there".
        server.answer("front/v8/user-chats/uc1", """{"userChat":{"id":"uc1","channelId":"pc1","state":"opened"},
            "messages":[${message("m1", "manager", "mg1", "Hello there", 1_700_000_000_000)}]}""")
    }

    /** The chat screen that [open] starts, once it shows [text] (a text block ends in a space). */
    private fun screen(text: String?, open: (Activity) -> Unit): ComponentActivity =
        screens.open(screens.host(), null, open).also { screen -> text?.let { shows(screen.window.decorView, it) } }

    /**
     * Returns once a shown text equals [text] after trimming, so a longer text that merely
     * contains it doesn't count.
     */
    private fun shows(view: View, text: String) = awaitMain { shownTexts(view).takeIf { texts -> texts.any { it.trim() == text } } }

    /**
     * A null [chatId] opens a chat not yet on the server; a null [text] waits only for the
     * screen's first content.
     */
    private fun openChat(chatId: String?, text: String?) = screen(text) { ChannelIO.openChat(it, chatId, null) }

    /**
     * Sends through the screen's own input and send button, so the screen decides whether and
     * where to post.
     */
    private fun send(screen: View, text: String) {
        screen.requireViewById<EditText>(R.id.ch_editChatInput).setText(text)
        screen.requireViewById<View>(R.id.ch_buttonChatInputSend).performClick()
    }

    @Test
    fun openChatShowsThatChatsMessagesFromTheServer() {
        val screen = openChat("uc1", "Hello there")

        assertTrue(screen is ChatActivity)
        // Opening the chat must also send its read mark for uc1 to the server.
        server.takeRequest("PUT front/v8/user-chats/uc1/messages/read")
    }

    @Test
    fun aManagersMessageShowsTheManagersName() {
        server.answer("front/v8/user-chats/uc1", """{"userChat":{"id":"uc1","channelId":"pc1","state":"opened"},
            "messages":[${message("m1", "manager", "mg1", "Hello there", 1_700_000_000_000)}],"managers":[{"id":"mg1","channelId":"pc1","name":"Mina"}]}""")

        // The name shows followed by a comma, taken from the managers list that this chat answer
        // carries.
        shows(openChat("uc1", "Hello there").window.decorView, "Mina,")
    }

    @Test
    fun aSentTextIsPostedAndShowsAsSent() {
        server.answer("POST front/v8/user-chats/uc1/messages", """{"message":${message("m2", "user", "pu1", "How much?", 1_700_000_100_000)}}""")
        val screen = openChat("uc1", "Hello there")

        send(screen.window.decorView, "How much?")

        // The posted body must carry the typed text as plainText.
        val body = server.takeRequest("POST front/v8/user-chats/uc1/messages").body.readUtf8()
        assertTrue(body, body.contains("\"plainText\":\"How much?\""))
        val list = screen.requireViewById<RecyclerView>(R.id.ch_recyclerViewChat)
        val adapter = list.adapter as ChatAdapter
        // Waits until the server's answer m2 is among the list's message items; the list also
        // holds items of other kinds.
        awaitMain { (0 until adapter.itemCount).map { adapter.getItem(it) }.filterIsInstance<ChatMessageItem>().find { it.message.id == "m2" } }
        // The last user or sending item must be a user one, so the sent message no longer shows as
        // sending.
        assertEquals(MessageType.USER, (0 until adapter.itemCount).map { adapter.getItem(it).type }.last { it == MessageType.USER || it == MessageType.SENDING })
        shows(screen.window.decorView, "How much?")
    }

    @Test
    fun anEmptyTextIsNotSent() {
        server.answer("POST front/v8/user-chats/uc1/messages", """{"message":${message("m3", "user", "pu1", "Thanks", 1_700_000_200_000)}}""")
        val screen = openChat("uc1", "Hello there").window.decorView

        // Whitespace only, so the first message POST the server receives must be the second
        // send's, with Thanks.
        send(screen, "   ")
        send(screen, "Thanks")

        val body = server.takeRequest("POST front/v8/user-chats/uc1/messages").body.readUtf8()
        assertTrue(body, body.contains("\"plainText\":\"Thanks\""))
    }

    @Test
    fun aNewChatIsCreatedByItsFirstSend() {
        // Creating the chat answers id uc2 in state initial, and its message is then posted to
        // uc2.
        server.answer("POST front/v8/user-chats", """{"userChat":{"id":"uc2","channelId":"pc1","state":"initial"}}""")
        server.answer("POST front/v8/user-chats/uc2/messages", """{"message":${message("m4", "user", "pu1", "Hi", 1_700_000_300_000).replace("uc1", "uc2")}}""")
        // No chat id and no text to wait for: the screen opens on a chat the server doesn't have
        // yet.
        val screen = openChat(null, null).window.decorView

        send(screen, "Hi")

        // The chat's creation must come before its message is posted to it.
        server.takeRequest("POST front/v8/user-chats")
        val body = server.takeRequest("POST front/v8/user-chats/uc2/messages").body.readUtf8()
        assertTrue(body, body.contains("\"plainText\":\"Hi\""))
        shows(screen, "Hi")
    }

    @Test
    fun theScrollToBottomButtonShowsFarAboveTheEndAndItsTapReachesTheEnd() {
        // A chat several times as tall as the list.
        val lines = (1..12).joinToString(",") { message("f$it", "manager", "mg1", "Line $it", 1_700_000_000_000 + it * 60_000L) }
        server.answer("front/v8/user-chats/uc1", """{"userChat":{"id":"uc1","channelId":"pc1","state":"opened"},"messages":[$lines]}""")
        val screen = openChat("uc1", "Line 12")
        val list = screen.requireViewById<RecyclerView>(R.id.ch_recyclerViewChat)
        val button = screen.requireViewById<View>(R.id.ch_buttonScrollToBottom)
        // Opening lands at the end, with nothing left below.
        awaitMain { list.takeIf { !it.canScrollVertically(1) } }
        assertFalse(button.isShown)
        // A small scroll up from the end doesn't yet show the button.
        list.scrollBy(0, -10)
        assertFalse(button.isShown)

        list.scrollToPosition(0)
        // At the top, far above the end, the button shows with a laid-out height.
        awaitMain { button.takeIf { it.isShown && it.height > 0 && !list.canScrollVertically(-1) } }

        button.performClick()
        // The tap must bring the list to its end and hide the button again.
        awaitMain { list.takeIf { !it.canScrollVertically(1) && !button.isShown } }
    }

    @Test
    fun aPluginPushsTapOpensItsChat() {
        // Stores a push for user pu1 in chat uc1 as the plug-in's latest push.
        PrefSupervisor.setLatestPushData(DeskApp.application, "pu1", "uc1")

        val screen = screen("Hello there") { ChannelIO.openStoredPushNotification(it) }

        // The screen opened from the stored push must be started with that push's chat.
        assertEquals("uc1", screen.intent.getStringExtra("chatId"))
    }

    @Test
    fun hideMessengerClosesTheScreen() {
        val screen = openChat("uc1", "Hello there")

        ChannelIO.hideMessenger()

        // hideMessenger must finish the open chat screen.
        awaitMain { screen.takeIf { it.isFinishing } }
    }
}
