/*
 * Drives the chat screen of chat uc1 with events pushed through the server's plug-in socket, and
 * checks what the screen shows: new and updated messages, removals, the user's own sent message
 * and the typing row. Every test boots the plug-in, hides popups and answers uc1 with one manager
 * message in boot. It then opens the screen and waits for the newest text before emitting
 * anything, so no event arrives before the screen holds the chat. Messages and typing events are
 * JSON strings built by helpers. The list's adapter is read directly where the items matter more
 * than the text on screen.
 */
package com.dordavel.channel.plugin.android.activity.chat

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.OpenedScreens
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.bootPlugin
import com.dordavel.channel.desk.android.testing.shownTexts
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.chat.model.ChatMessageItem
import com.dordavel.channel.plugin.android.activity.chat.model.TypingItem
import io.channel.plugin.android.store.PopupStore
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rx.plugins.RxJavaHooks
import rx.schedulers.TestScheduler
import java.util.concurrent.TimeUnit

/** The chat screen of chat uc1, open, while the plug-in's socket brings what managers do. */
@RunWith(RobolectricTestRunner::class)
class ChatSocketTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    @get:Rule val screens = OpenedScreens()

    /**
     * Builds a manager's message with a single text block; at is its createdAt in milliseconds.
     */
    private fun message(id: String, chatId: String, text: String, at: Long) =
        """{"id":"$id","chatId":"$chatId","personType":"manager","personId":"mg1","createdAt":$at,"blocks":[{"type":"text","value":"$text"}]}"""

    /** [entity], a message, as the plug-in's socket brings it. */
    private fun event(entity: String) = """{"type":"message","entity":$entity}"""

    /**
     * Builds a typing event. The defaults make it mg1, a manager, typing in uc1, and each argument
     * swaps one of these to build an event the row must ignore.
     */
    private fun typing(action: String, chatId: String = "uc1", personType: String = "manager", personId: String = "mg1") =
        """{"action":"$action","chatType":"userChat","chatId":"$chatId","personType":"$personType","personId":"$personId"}"""

    @Before
    fun boot() {
        bootPlugin(server)
        ChannelIO.hidePopup()
        // Each test starts from uc1 holding only m1, "Hello there". A test may answer the route
        // again before opening the screen to change that.
        server.answer("front/v8/user-chats/uc1", """{"userChat":{"id":"uc1","channelId":"pc1","state":"opened"},
            "messages":[${message("m1", "uc1", "Hello there", 1_700_000_000_000)}]}""")
    }

    /** The chat screen, once it shows [newest] (a text block ends in a space). */
    private fun openChat(newest: String = "Hello there"): View =
        screens.open(screens.host(), null) { ChannelIO.openChat(it, "uc1", null) }.window.decorView.also { shows(it, newest) }

    /**
     * Trimming lets tests compare with plain strings such as "On its way?".
     */
    private fun texts(screen: View) = shownTexts(screen).map { it.trim() }

    /**
     * Waits until text is among the trimmed texts the screen shows.
     */
    private fun shows(screen: View, text: String) = awaitMain { texts(screen).takeIf { text in it } }

    /** Who types, as the list's typing row holds them. */
    private fun typists(screen: View): List<String> {
        // Reads the typing row from the adapter's items rather than from views. single() needs
        // exactly one TypingItem in the list, so the row must be present even when nobody types.
        // The result is the personId of each typing entry.
        val adapter = screen.requireViewById<RecyclerView>(R.id.ch_recyclerViewChat).adapter as ChatAdapter
        return (0 until adapter.itemCount).map { adapter.getItem(it) }.filterIsInstance<TypingItem>().single().typings.map { it.personId }
    }

    /** Whether the typing row's indicator shows. */
    private fun typingShown(screen: View) = screen.findViewById<View>(R.id.ch_imageTypingIndicator)?.isShown == true

    @Test
    fun aManagersNewMessageShowsWithoutAPopupAndAnotherChatsDoesNot() {
        val screen = openChat()

        // m2 belongs to uc2 and is emitted before m3. The check on "Elsewhere" therefore runs only
        // after m3 shows, not right after emitting.
        server.emitToPlugin("create", event(message("m2", "uc2", "Elsewhere", 1_700_000_100_000)))
        server.emitToPlugin("create", event(message("m3", "uc1", "Your order has shipped", 1_700_000_200_000)))

        shows(screen, "Your order has shipped")
        assertFalse("Elsewhere" in texts(screen))
        // A manager's message in the open chat raises no popup.
        assertNull(PopupStore.get().popupMessage.get())
    }

    @Test
    fun aManagersUpdateReplacesTheShownText() {
        val screen = openChat()

        // Same id m1 and same createdAt but new text, so the row must be replaced rather than
        // added, with the old text gone.
        server.emitToPlugin("update", event(message("m1", "uc1", "Hello again", 1_700_000_000_000)))

        awaitMain { texts(screen).takeIf { "Hello again" in it && "Hello there" !in it } }
    }

    @Test
    fun aRemovedMessageShowsAsDeleted() {
        val screen = openChat()

        // Inserts a state of removed after each opening brace of m1's JSON, keeping its id and
        // text.
        server.emitToPlugin("update", event(message("m1", "uc1", "Hello there", 1_700_000_000_000).replace("{", """{"state":"removed",""")))

        // The deleted notice takes the place of the text instead of sitting beside it.
        awaitMain { texts(screen).takeIf { "ch_message_stream_message_deleted_message" in it && "Hello there" !in it } }
    }

    @Test
    fun theUsersOwnMessageFromTheSocketTakesThePlaceOfItsSendingRow() {
        // The server's copy of the user's message: m9, from the user pu1 instead of the manager
        // mg1.
        val sent = message("m9", "uc1", "On its way?", 1_700_000_300_000).replace("manager", "user").replace("mg1", "pu1")
        // The POST answer is held back by a 5-second header delay, so the socket's copy arrives
        // while the message is still a sending row.
        server.answer("POST front/v8/user-chats/uc1/messages", MockResponse().setHeader("Content-Type", "application/json")
            .setBody("""{"message":$sent}""").setHeadersDelay(5, TimeUnit.SECONDS))
        val screen = openChat()
        screen.requireViewById<EditText>(R.id.ch_editChatInput).setText("On its way?")
        screen.requireViewById<View>(R.id.ch_buttonChatInputSend).performClick()
        val body = server.takeRequest("POST front/v8/user-chats/uc1/messages").body.readUtf8()
        // Pulls out the requestId that the plug-in put in the send request; it is what ties the
        // socket's message to the pending row.
        val requestId = Regex(""""requestId":"([^"]+)"""").find(body)!!.groupValues[1]

        // The socket copy carries that requestId, which lets the screen swap it in for the sending
        // row.
        server.emitToPlugin("create", event(sent.replace("{", """{"requestId":"$requestId",""")))

        val adapter = screen.requireViewById<RecyclerView>(R.id.ch_recyclerViewChat).adapter as ChatAdapter
        // Waits until m9 is an item in the adapter.
        awaitMain { (0 until adapter.itemCount).map { adapter.getItem(it) }.filterIsInstance<ChatMessageItem>().find { it.message.id == "m9" } }
        // The block is non-null at once; it gives queued main-thread work another turn before the
        // count. A sending row left beside m9 would make the count 2.
        awaitMain { true }
        assertEquals(1, texts(screen).count { it == "On its way?" })
    }

    @Test
    fun aManagersTypingShowsTheTypingRowAndItsStopRemovesIt() {
        // A chat whose rows fill the list, and then a new message below them.
        val lines = (1..3).joinToString(",") { message("f$it", "uc1", "Line $it", 1_700_000_000_000 + it * 60_000L) }
        // The three lines are f1 to f3, a minute apart: f1 at 1_700_000_060_000, f2 at
        // 1_700_000_120_000 and f3 at 1_700_000_180_000.
        server.answer("front/v8/user-chats/uc1", """{"userChat":{"id":"uc1","channelId":"pc1","state":"opened"},"messages":[$lines]}""")
        val screen = openChat("Line 3")
        server.emitToPlugin("create", event(message("m3", "uc1", "Your order has shipped", 1_700_000_200_000)))
        shows(screen, "Your order has shipped")

        // Three starts: one in uc2, one from the user pu1 and one from mg1 in uc1. Only the last
        // belongs on the row, so the list must be exactly mg1.
        server.emitToPlugin("typing", typing("start", chatId = "uc2", personId = "mg2"))
        server.emitToPlugin("typing", typing("start", personType = "user", personId = "pu1"))
        server.emitToPlugin("typing", typing("start"))
        awaitMain { typists(screen).takeIf { it.isNotEmpty() } }
        assertEquals(listOf("mg1"), typists(screen))
        // The indicator view must show as well, not only the item be present.
        awaitMain { typingShown(screen).takeIf { it } }

        // A stop from mg1 empties the typing list and hides the indicator.
        server.emitToPlugin("typing", typing("stop"))
        awaitMain { typists(screen).takeIf { it.isEmpty() && !typingShown(screen) } }
    }

    @Test
    fun aTypingWithoutStopGoesFifteenSecondsAfterItsStart() {
        val screen = openChat()
        // A TestScheduler replaces the computation and IO schedulers, so the typing timeout moves
        // only when the test advances it. It is installed after the screen has opened.
        val time = TestScheduler()
        RxJavaHooks.setOnComputationScheduler { time }
        RxJavaHooks.setOnIOScheduler { time }
        try {
            server.emitToPlugin("typing", typing("start"))
            awaitMain { typists(screen).takeIf { it.isNotEmpty() } }

            // At 14 seconds mg1 is still typing.
            time.advanceTimeBy(14, TimeUnit.SECONDS)
            awaitMain { true }
            assertEquals(listOf("mg1"), typists(screen))

            // One more second makes 15 since the start, which drops mg1.
            time.advanceTimeBy(1, TimeUnit.SECONDS)
            awaitMain { typists(screen).takeIf { it.isEmpty() } }
        } finally {
            // Restoring the schedulers in finally keeps later tests off the test clock even when
            // an assertion fails.
            RxJavaHooks.setOnComputationScheduler(null)
            RxJavaHooks.setOnIOScheduler(null)
        }
    }
}
