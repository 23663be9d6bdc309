/*
 * A Robolectric test that a tap on the link inside a callback log message opens the main screen
 * with a launch action for the other user chat. The test serves chat c1 with one message, a log
 * whose action is "callbackMeet" and whose value is "cbc2". It signs in, opens the socket and
 * builds the ChatActivity. It then finds the text node that holds the translated link text and
 * works out where that link sits in the window from the node's text layout. A real down and up
 * touch is sent there, and the test checks the activity started next and its extra. The @After
 * step closes whatever chat controller a test stored.
 */
package app.userchat2

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import app.launch.action.LaunchAction
import app.launch.action.LaunchChatExtraAction
import app.ui.text.TranslationKeys
import app.util2.ReportingJson
import chat.intent.ChatIntentFactory
import com.dordavel.channel.desk.android.feature.main2.MainActivity
import com.dordavel.channel.desk.android.presentation.common.chat.ChatActivity
import com.dordavel.channel.desk.android.testing.ChannelSocket
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.semanticsNodes
import com.dordavel.channel.desk.android.testing.shownTexts
import com.dordavel.channel.desk.android.testing.storeMyManager
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Log
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Message
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

// Real text measuring: the legacy fake layout maps every tap on the line to its first or last
// offset, never into the link.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UserChatLogLinkTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()

        /**
         * Base path of chat c1 in channel 1; the message list endpoint and the chat endpoint are
         * both built from it.
         */
        private const val CHAT = "desk-api/desk/channels/1/user-chats/c1"
    }

    /**
     * A new socket rule for each test, tied to the shared server.
     */
    @get:Rule val socket = ChannelSocket(server)

    private var chat: ActivityController<ChatActivity>? = null

    @After
    fun closeChat() {
        // Runs the lifecycle down in order; the safe calls skip everything when no activity was
        // built.
        chat?.pause()?.stop()?.destroy()
        // Runs what the teardown posted to the main looper before the next test starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aTapOnTheCallbackLinkOfALogOpensThatUserChat() {
        // The log's one value, "cbc2", is the chat id the tap is expected to hand to the main
        // screen.
        val log = Log().apply { action = "callbackMeet"; values = listOf("cbc2") }
        val message = Message(
            id = "cbLog", channelId = "1", chatType = ChatType.UserChat, chatId = "c1", chatKey = "userChat-c1",
            personType = "user", personId = "cbu1", broadcastedMsg = null, threadMsg = null, meetMsg = null,
            threadRoot = null, meetRoot = null, rootMessageId = null, version = 1L, plainText = null,
            createdAt = 1_000L, updatedAt = null, requestId = null, language = null, state = null, options = null,
            buttons = null, files = null, form = null, blocks = null, webPage = null, log = log, reactions = null,
            thread = null,
        )
        // The message list holds only the log message.
        server.answer("$CHAT/messages", buildJsonObject { put("messages", ReportingJson.json.encodeToJsonElement(listOf(message))) }.toString())
        server.answer(CHAT, """{"userChat":{"id":"c1","channelId":"1","userId":"cbu1","state":"opened"},"user":{"id":"cbu1","channelId":"1","name":"Kim"}}""")
        // The workspace id, the stored manager m1 and the sign-in all come before the socket opens
        // as m1 on channel 1 and the chat is built.
        DeskApp.component.getPreferenceStore().setWorkspaceId("a1")
        storeMyManager(Manager("m1", "1"))
        DeskApp.signIn("a1")
        socket.open("1", "m1", "/user-chats/c1")
        val intent = ChatIntentFactory.buildIntent(DeskApp.application, "1", "m1", ChatType.UserChat, "c1")
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).also { chat = it }.setup().get()

        // The log line, and in it the link that carries the other user chat's id.
        val linkText = TranslationKeys.logMessage().callback().link().resolve(activity)
        val line = runCatching {
            // The first node whose text list contains the link text is the log line.
            awaitMain { semanticsNodes(activity.window.decorView).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { linkText in it.text } } }
        }.getOrElse { throw AssertionError("no $linkText in ${shownTexts(activity.window.decorView)}") }
        // The character offset where the link starts within that text; if the line read "…, call
        // back" with the link at offset 12, start is 12.
        val start = line.config[SemanticsProperties.Text].first { linkText in it.text }.text.indexOf(linkText)
        val layouts = mutableListOf<TextLayoutResult>()
        // The action fills the list with the line's text layout, which gives glyph boxes in the
        // node's own coordinates.
        line.config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        // The centre of the link's first character, moved by the node's window position: a box
        // centre at (35, 12) in a node placed at (10, 200) gives (45, 212).
        val at = line.positionInWindow + layouts.first().getBoundingBox(start).center
        // A down and an up at the same point, 50 ms apart, so it registers as a tap and not a long
        // press.
        val time = SystemClock.uptimeMillis()
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at.x, at.y, 0))
        // Lets the click handler run and start the next activity before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started?.component?.className)
        // The launch action travels as a parcelable under "mainExtraAction" and must equal a user
        // chat action for cbc2 with a null third value.
        assertEquals(LaunchChatExtraAction(ChatType.UserChat, "cbc2", null), started.getParcelableExtra<LaunchAction>("mainExtraAction"))
    }
}
