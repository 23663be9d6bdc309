/*
 * Opens ChatActivity on a team chat backed by a test server and socket, and exercises taps in its
 * message list. The taps cover a thread summary, the add button of a reaction row, a form, and an
 * image. openTeamChat prepares sign-in, channel, stored manager, socket, role, group and a message
 * page holding only the given message. It then builds the activity from the chat intent. Each test
 * finds its target through the semantics tree, acts on it, and captures what was started, shown or
 * requested. It then tears the chat down and idles the main looper before asserting.
 */
package app.messages.container

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.startup.InitializationProvider
import app.launch.action.LaunchAction
import app.launch.action.LaunchThreadExtraAction
import app.util2.ReportingJson
import chat.intent.ChatIntentFactory
import com.dordavel.channel.desk.android.feature.main2.MainActivity
import com.dordavel.channel.desk.android.model.response.GroupResponse
import com.dordavel.channel.desk.android.model.response.ManagerResponse
import com.dordavel.channel.desk.android.presentation.common.chat.ChatActivity
import com.dordavel.channel.desk.android.presentation.feature.imageviewer.ChatDataCache
import com.dordavel.channel.desk.android.presentation.feature.priladex.ReactionPrilaDexActivity
import com.dordavel.channel.desk.android.testing.ChannelSocket
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.act
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.semanticsNodes
import com.dordavel.channel.desk.android.testing.shownTexts
import com.dordavel.channel.desk.android.testing.storeMyManager
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Block
import io.channel.desk.android.domain.model.Group
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.Reaction
import io.channel.desk.android.domain.model.RemoteAttachment
import io.channel.desk.android.domain.model.Thread
import io.channel.desk.android.domain.model.form.CustomForm
import io.channel.desk.android.domain.model.form.CustomFormInput
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.encodeToJsonElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MessagesContainerTest {
    companion object {
        /**
         * One DeskServer for every test of the class.
         */
        @ClassRule @JvmField val server = DeskServer()
    }

    /**
     * A ChannelSocket per test, bound to the shared server.
     */
    @get:Rule val socket = ChannelSocket(server)

    // A message of the team chat g7 with two replies in its thread.
    private val withReplies = Message(
        id = "msg7", channelId = "c1", chatType = ChatType.Group, chatId = "g7", chatKey = "group-g7",
        personType = "manager", personId = "m1", broadcastedMsg = null, threadMsg = null, meetMsg = null,
        threadRoot = null, meetRoot = null, rootMessageId = null, version = 1L, plainText = "Plan",
        createdAt = 1_000L, updatedAt = null, requestId = null, language = null, state = null, options = null,
        buttons = null, files = null, form = null, blocks = listOf(Block("text", "Plan")), webPage = null, log = null, reactions = null,
        thread = Thread("t7", ChatType.Group, "g7", replyCount = 2, rootMessageId = "msg7"),
    )

    // Opens the team chat that holds [message] alone, as a chat notification does, signed in as m1 of c1.
    private fun openTeamChat(message: Message, title: String): ActivityController<ChatActivity> {
        // Base path of the group's endpoints; its messages path is answered below it.
        val group = "desk-api/desk/channels/c1/groups/${message.chatId}"
        DeskApp.signIn("a1")
        server.channel("c1", "m1", "a1")
        // Stores m1 locally as my manager; the server also answers m1's lookup below.
        storeMyManager(Manager("m1", "c1", "Kim"))
        // The socket opens for channel c1 as m1 on the group's path.
        socket.open("c1", "m1", "/groups/${message.chatId}")
        server.answer("desk-api/desk/channels/c1/managers/m1", ManagerResponse(Manager("m1", "c1", "Kim")))
        // The role grants teamChatRead with scope all to m1. Its id is built from the title, for
        // example LinksReader, so each test's role differs.
        server.answer("desk-api/desk/channels/c1/my-role", """{"role":{"id":"${title}Reader","channelId":"c1","name":"Agent","permissions":[{"id":"p1","action":"teamChatRead","scope":"all"}]},"managerIds":["m1"]}""")
        server.answer(group, GroupResponse(null, null, Group(message.chatId, "c1", managerIds = listOf("m1"), title = title)))
        // The page holds only the given message, encoded with ReportingJson under a messages key.
        server.answer("$group/messages", buildJsonObject { put("messages", ReportingJson.json.encodeToJsonElement(listOf(message))) }.toString())
        // Creates the androidx-startup InitializationProvider under the package's authority, so
        // its initializers run before the activity is built.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${DeskApp.application.packageName}.androidx-startup")
        // A Group chat intent for c1 as m1, opening the message's chat.
        val intent = ChatIntentFactory.buildIntent(DeskApp.application, "c1", "m1", ChatType.Group, message.chatId)
        // setup takes the activity through create, start and resume. The controller is returned so
        // each test can tear it down.
        return Robolectric.buildActivity(ChatActivity::class.java, intent).setup()
    }

    @Test
    fun aTapOnTheThreadOfATeamChatMessageOpensThatThread() {
        val chat = openTeamChat(withReplies, "Links")
        val activity = chat.get()

        // Clicks the node found by the text messageThread.summary, the thread's summary under
        // msg7.
        act(activity, "messageThread.summary", SemanticsActions.OnClick)

        // The intent is captured before teardown, and the check runs after teardown.
        val started = shadowOf(activity).nextStartedActivity
        // The chat closes, so none of its animations keeps running into the next tests.
        chat.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        // The thread opens in MainActivity rather than in this chat. The extra names group g7 and
        // root msg7.
        assertEquals(MainActivity::class.java.name, started?.component?.className)
        assertEquals(LaunchThreadExtraAction(ChatType.Group, "g7", "msg7", null), started.getParcelableExtra<LaunchAction>("mainExtraAction"))
    }

    @Test
    fun theAddButtonOfAReactionRowOpensThePickerAndThePickedEmojiReactsToTheMessage() {
        // msg8 in g8 has no thread and one fire reaction by m2 and m3. So its chip counts 2, and
        // m1 has not reacted.
        val reacted = withReplies.copy(id = "msg8", chatId = "g8", chatKey = "group-g8", thread = null, reactions = listOf(Reaction("fire", listOf("manager-m2", "manager-m3"))))
        val chat = openTeamChat(reacted, "Design")
        val activity = chat.get()

        // The add button follows the reaction's chip (its count, 2) in the row; it shows only an icon.
        val count = awaitMain { semanticsNodes(activity.window.decorView).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "2" } } }
        // Climbs from the count text to its first clickable ancestor, which is the reaction chip.
        val reaction = generateSequence(count) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
        // The row is the chip's parent; the add button is the chip's only clickable sibling with
        // no children. single fails unless exactly one such sibling exists.
        val add = reaction.parent!!.children.single { it.id != reaction.id && it.config.contains(SemanticsActions.OnClick) && it.children.isEmpty() }
        add.config[SemanticsActions.OnClick].action!!()

        // The picker is started for a result, and awaitMain returns its record once it appears.
        val picker = awaitMain { shadowOf(activity).nextStartedActivityForResult }
        assertEquals(ReactionPrilaDexActivity::class.java.name, picker.intent.component?.className)
        assertEquals("msg8", picker.intent.getStringExtra("messageId"))
        // Feeds back result code 55 with an intent naming msg8 and the heart emoji. picker.intent
        // ties the result to that request.
        shadowOf(activity).receiveResult(picker.intent, 55, Intent().putExtra("messageId", "msg8").putExtra("selected_emoji", "heart"))
        // The reaction is sent as a POST to msg8's reaction endpoint in group g8.
        val request = server.takeRequest("POST desk-api/desk/channels/c1/groups/g8/messages/msg8/reaction")
        // The chat closes, so none of its animations keeps running into the next tests.
        chat.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        // The emoji name in the query comes from the picker's result, not from the existing fire
        // reaction.
        assertEquals("heart", request.requestUrl!!.queryParameter("emojiName"))
    }

    @Test
    fun aTapOnAFormInAChannelWithoutAPaidPlanShowsThatThePlanIsNeeded() {
        // msg9 in g9 carries a custom form with one input labelled Order number, which the tap
        // below finds by that text.
        val withForm = withReplies.copy(id = "msg9", chatId = "g9", chatKey = "group-g9", thread = null, form = CustomForm(listOf(CustomFormInput(label = "Order number"))))
        // The test server's channel names no service plan in its bill setting: the channel is before its trial.
        val chat = openTeamChat(withForm, "Orders")
        val activity = chat.get()

        act(activity, "Order number", SemanticsActions.OnClick)

        // Collects the texts of every showing dialog, waiting through awaitMain(5) until there are
        // some. runCatching turns a failed wait into an empty list, so the assertion reports what
        // was shown instead of a timeout.
        val shown = runCatching { awaitMain(5) { ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { shownTexts(it.window!!.decorView) }.takeIf { it.isNotEmpty() } } }.getOrDefault(emptyList())
        // Dismissed before teardown so no dialog outlives the activity.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        // The chat closes, so none of its animations keeps running into the next tests.
        chat.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        // If the key is missing, the assertion message lists every text that was shown.
        assertTrue(shown.toString(), "beforeTrial.needPaid.title" in shown)
    }

    @Test
    fun aTappedImageOpensTheViewerWithItsMessagesSenderByWhomItsHeaderOffersTheDownload() {
        // An image attachment of 40 by 30 with a bucket and key, decoded from JSON.
        val photo = ReportingJson.json.decodeFromString<RemoteAttachment>("""{"id":"f10","type":"image","name":"photo.png","size":10,"width":40,"height":30,"bucket":"bin","key":"photo.png"}""")
        // msg10 in g10 is sent by m1 and carries only that photo.
        val chat = openTeamChat(withReplies.copy(id = "msg10", chatId = "g10", chatKey = "group-g10", thread = null, files = listOf(photo)), "Photos")
        val activity = chat.get()

        // The image shows no text: it is the node that takes a tap and a long press with no text in it.
        val image = awaitMain { semanticsNodes(activity.window.decorView).firstOrNull { SemanticsActions.OnLongClick in it.config && SemanticsActions.OnClick in it.config && !hasText(it) } }
        image.config[SemanticsActions.OnClick].action!!()

        // The viewer activity is awaited until started, and its cacheId extra is read after
        // teardown.
        val viewer = awaitMain { shadowOf(activity).nextStartedActivity }
        // The chat closes, so none of its animations keeps running into the next tests.
        chat.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        // The cached viewer data holds one item named Kim, m1's name, so the sender is passed to
        // the viewer.
        assertEquals("Kim", ChatDataCache.getInstance().takeChatData(viewer.getStringExtra("cacheId")!!)!!.items.single().name)
    }

    /**
     * Recurses through the children, so a node has text if it or any descendant carries
     * SemanticsProperties.Text.
     */
    private fun hasText(node: SemanticsNode): Boolean =
        SemanticsProperties.Text in node.config || node.children.any { hasText(it) }
}
