/*
 * Exercises the chat screen under Robolectric for team chat g1 and direct chat d1 of channel c1.
 * Each test first stubs the desk server's answers, signs in, stores the manager and opens the chat
 * socket, and only then builds ChatActivity from the app's chat intent. Tests act on Compose nodes
 * found by the text they show. They assert on the requests the server records, the clipboard,
 * started activities or view model state. Socket events emitted through the server drive the
 * typing and session deletion cases.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import androidx.activity.ComponentActivity
import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import android.content.ClipboardManager
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.database.DatabaseProvider
import app.datasource.local.LocalChannelDataSourceImpl
import com.dordavel.channel.desk.android.testing.semanticsNodes
import io.channel.desk.android.domain.model.Channel
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog
import androidx.lifecycle.ViewModelProvider
import app.chat.action.ChatAction2
import app.presentation.group.GroupViewModel
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.response.DirectChatResponse
import com.dordavel.channel.desk.android.testing.await
import com.dordavel.channel.desk.android.testing.composer
import com.dordavel.channel.desk.android.testing.send
import directchat.DirectChatViewModel
import io.channel.desk.android.domain.model.DirectChat
import log.content.SendingMessageItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.dordavel.channel.desk.android.model.response.SuggestionsResponse
import io.channel.desk.android.domain.model.ManagerSuggestion
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import androidx.startup.InitializationProvider
import app.util2.ReportingJson
import chat.intent.ChatIntentFactory
import com.dordavel.channel.desk.android.model.response.GroupResponse
import com.dordavel.channel.desk.android.model.response.ManagerResponse
import com.dordavel.channel.desk.android.feature.profile.ProfileActivity
import com.dordavel.channel.desk.android.presentation.feature.download.DownloadActivity
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.act
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.shownTexts
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.storeMyManager
import com.dordavel.channel.desk.android.testing.ChannelSocket
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Block
import io.channel.desk.android.domain.model.Group
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.RemoteAttachment
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatScreenTest {
    companion object {
        @ClassRule @JvmField val server = DeskServer()

        /**
         * Path prefix of team chat g1; every group request the tests stub or wait for is built on
         * it.
         */
        private const val GROUP = "desk-api/desk/channels/c1/groups/g1"
        /**
         * The upload answer for the picked file. Its name is what the sent message's body is
         * checked for, and its size of 5 matches the five-character text the picker writes.
         */
        private const val NOTES = """{"id":"f1","type":"file","name":"notes.txt","size":5,"bucket":"bin","key":"notes.txt"}"""
    }

    @get:Rule val socket = ChannelSocket(server)

    /**
     * The message most tests show: sent by manager m1, the signed-in manager, with createdAt 1 000
     * ms and one text block. Other tests derive their messages from it with copy.
     */
    private val hello = Message(
        id = "msg1", channelId = "c1", chatType = ChatType.Group, chatId = "g1", chatKey = "group-g1",
        personType = "manager", personId = "m1", broadcastedMsg = null, threadMsg = null, meetMsg = null,
        threadRoot = null, meetRoot = null, rootMessageId = null, version = 1L, plainText = "Hello",
        createdAt = 1_000L, updatedAt = null, requestId = null, language = null, state = null, options = null,
        buttons = null, files = null, form = null, blocks = listOf(Block("text", "Hello")), webPage = null, log = null, reactions = null,
        thread = null,
    )

    // The team chat g1 "Design" with my message "Hello" (or [message]), open on the chat screen [with] an action, for a role that reads team chats.
    // The role's id is this class's own: the app keeps its role store for the process, and other tests store roles r1 of c1 there.
    private fun openGroup(with: ChatAction2? = null, message: Message = hello): ComponentActivity {
        DeskApp.signIn("a1")
        server.channel("c1", "m1", "a1")
        storeMyManager(Manager("m1", "c1", "Kim"))
        socket.open("c1", "m1", "/groups/g1")
        // Every answer the screen needs while starting is stubbed before open builds the activity,
        // since setup runs the screen's first loads.
        server.answer("desk-api/desk/channels/c1/managers/m1", ManagerResponse(Manager("m1", "c1", "Kim")))
        server.answer("desk-api/desk/channels/c1/my-role", """{"role":{"id":"chatReader","channelId":"c1","name":"Agent","permissions":[{"id":"p1","action":"teamChatRead","scope":"all"}]},"managerIds":["m1"]}""")
        server.answer(GROUP, GroupResponse(null, null, Group("g1", "c1", managerIds = listOf("m1"), title = "Design")))
        // The messages answer wraps the list under a messages key, encoded with
        // ReportingJson.json.
        server.answer("$GROUP/messages", buildJsonObject { put("messages", ReportingJson.json.encodeToJsonElement(listOf(message))) }.toString())
        return open(ChatType.Group, "g1", with)
    }

    private fun open(chatType: ChatType, chatId: String, with: ChatAction2? = null): ComponentActivity {
        // Runs the androidx startup provider under its authority first, so the initializers it
        // lists have run before the chat screen starts.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${DeskApp.application.packageName}.androidx-startup")
        val intent = ChatIntentFactory.buildIntent(DeskApp.application, "c1", "m1", chatType, chatId)
            .apply { with?.let { putExtra("chatAction", it) } }
        return Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
    }

    // Tapped once, the guide is gone for every chat: each screen is tried on a fresh device.
    private fun theGuideShowsUntilItIsTapped(activity: ComponentActivity) {
        // The guide is matched by its string key, which both act and shownTexts treat as the
        // node's shown text.
        val guide = "chat.panels.dragGestureCoachmark.description"
        act(activity, guide, SemanticsActions.OnClick)
        // Passes once the key no longer appears among the shown texts.
        awaitMain { shownTexts(activity.window.decorView).takeIf { guide !in it } }
    }

    @Test
    fun theTeamChatShowsThePanelsDragGuideUntilItIsTapped() = theGuideShowsUntilItIsTapped(openGroup())

    @Test
    fun theDirectChatShowsThePanelsDragGuideUntilItIsTapped() = theGuideShowsUntilItIsTapped(openDirectChat())

    @Test
    fun aLongPressedMessageOffersItsOptionsAndIsDeletedOnceTheDeleteIsConfirmed() {
        val activity = openGroup()

        // The long press opens the message's options; ch_delete asks to delete and delete
        // confirms, each matched by its shown label.
        act(activity, "Hello", SemanticsActions.OnLongClick)
        act(activity, "ch_delete", SemanticsActions.OnClick)
        act(activity, "delete", SemanticsActions.OnClick)

        server.takeRequest("DELETE $GROUP/messages/msg1")
    }

    @Test
    fun theOptionsOfAMessageCopyItsLink() {
        val activity = openGroup()
        // Saves c1 with domain shop, from which the copied link is checked. The expected suffix
        // /shop/groups/Design-g1/msg1 joins the domain, the group title and id, and the message
        // id.
        runBlocking { LocalChannelDataSourceImpl(DatabaseProvider().provideChannelDao(activity)).saveChannel(Channel("c1", defaultName = "Shop", domain = "shop")) }

        act(activity, "Hello", SemanticsActions.OnLongClick)
        act(activity, "chat.message.action.copyMessageLink", SemanticsActions.OnClick)

        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        // Polls the clipboard, since the copy lands after the action runs; the check only looks at
        // the link's end.
        awaitMain { clipboard.primaryClip?.getItemAt(0)?.text?.takeIf { it.endsWith("/shop/groups/Design-g1/msg1") } }
    }

    @Test
    fun theOptionsOfAMessageSaveIt() {
        val activity = openGroup()

        act(activity, "Hello", SemanticsActions.OnLongClick)
        act(activity, "chat.message.action.save", SemanticsActions.OnClick)

        server.takeRequest("PUT $GROUP/messages/msg1/saved")
    }

    @Test
    fun aLongPressedMessageIsNoLongerShadedOnceItsOptionsClose() {
        val activity = openGroup()
        // The background of the message's row: the outermost node around its text that takes a long press.
        fun shade() = awaitMain { semanticsNodes(activity.window.decorView).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Hello" } } }
            .let { text -> generateSequence(text) { it.parent }.last { SemanticsActions.OnLongClick in it.config } }
            .layoutInfo.getModifierInfo().map { it.modifier }.first { it.javaClass.simpleName == "BackgroundElement" }
        val unpressed = shade()
        act(activity, "Hello", SemanticsActions.OnLongClick)
        // The press has taken effect once the background element differs from the unpressed one.
        awaitMain { shade().takeIf { it != unpressed } }

        // Closes the options dialog with back, as a user would, without picking an option.
        ShadowDialog.getLatestDialog().onBackPressed()

        awaitMain(5) { shade().takeIf { it == unpressed } }
    }

    @Test
    fun aTapOnAMessageThatFailedToSendOffersToSendItAgain() {
        // The first send is answered with status 500 so it fails. The stub is replaced before the
        // resend.
        server.answer("POST $GROUP/message", "{}", 500)
        val activity = openGroup()
        val group = ViewModelProvider(activity)[GroupViewModel::class.java]
        // The composer state is null until the screen sets it up, so the send waits for a non-null
        // pair.
        val (config, param) = group.composerState.await { it != null }!!
        activity.composer(config, param).send("Bye")
        server.takeRequest("POST $GROUP/message")
        // The resend option only exists once the view model lists a SendingMessageItem with
        // sendFailed set. The test waits for that state, not just for the request.
        group.messagesState.await { state -> (state as? IdleState)?.value?.items.orEmpty().any { it is SendingMessageItem && it.sendFailed } }
        server.answer("POST $GROUP/message", "{}")

        // A tap on the failed message opens its options, where ch_resend sends it again.
        act(activity, "Bye", SemanticsActions.OnClick)
        act(activity, "ch_resend", SemanticsActions.OnClick)

        assertTrue(server.takeRequest("POST $GROUP/message").body.readUtf8().contains("Bye"))
    }

    @Test
    fun theTeamChatClosesWhenMyChatSessionInItIsDeleted() {
        val activity = openGroup()
        awaitMain { shownTexts(activity.window.decorView).takeIf { "Hello" in it } }

        // A socket delete of the chat session with key group-g1-m1, which belongs to manager m1 in
        // g1, the signed-in manager.
        server.emit("delete", """{"type":"chatSession","entity":{"id":"s1","key":"group-g1-m1","channelId":"c1","chatType":"group","chatId":"g1","personType":"manager","personId":"m1"}}""")

        // takeIf yields null while the activity is not finishing, so the wait goes on until it is.
        awaitMain { activity.isFinishing.takeIf { it } }
    }

    @Test
    fun otherManagersTypingInTheTeamChatAreShownAboveTheInput() {
        fourManagersTypeIn(openGroup(), "group", "g1")
    }

    // Four other managers start typing in the opened chat; the typing row shows the fourth as "+1".
    private fun fourManagersTypeIn(activity: ComponentActivity, chatType: String, chatId: String) {
        // Waits for the message first, so the typing events reach a screen that has loaded the
        // chat.
        awaitMain { shownTexts(activity.window.decorView).takeIf { "Hello" in it } }

        listOf("m2", "m3", "m4", "m5").forEach {
            // Each event starts typing for one manager, m2 to m5, with private false.
            server.emit("typing", """{"action":"start","chatType":"$chatType","chatId":"$chatId","personType":"manager","personId":"$it","private":false}""")
        }

        // Only the +1 is checked, not the names shown before it.
        awaitMain { shownTexts(activity.window.decorView).takeIf { "+1" in it } }
    }

    // A sent message mentions Lee, who isn't in the team chat: the chat offers to invite him, and the offer invites him.
    @Test
    fun aManagerMentionedInASentMessageWhoIsNotInTheTeamChatIsOfferedAnInvite() {
        storeMyManager(Manager("m2", "c1", "Lee"))
        server.answer("desk-api/desk/channels/c1/managers/m2", ManagerResponse(Manager("m2", "c1", "Lee")))
        // The server's answer to the send: the text block holds m2 as a manager link. The group's
        // managerIds hold m1 only, so the mention is of someone outside the chat.
        val sent = hello.copy(id = "msg2", plainText = "Ask @Lee", createdAt = 2_000L, blocks = listOf(Block("text", """Ask <link type="manager" value="m2">@Lee</link>""")))
        server.answer("POST $GROUP/message", buildJsonObject { put("message", ReportingJson.json.encodeToJsonElement(sent)) }.toString())
        // Answers the invite with an empty object so the invite call completes.
        server.answer("POST $GROUP/to-chat", "{}")
        val activity = openGroup()
        val group = ViewModelProvider(activity)[GroupViewModel::class.java]
        val (config, param) = group.composerState.await { it != null }!!
        activity.composer(config, param).send("Ask @Lee")

        act(activity, "inviteManager.message.content.button.label", SemanticsActions.OnClick)

        // The invite carries the mentioned manager as its userIds query values.
        assertEquals(listOf("m2"), server.takeRequest("POST $GROUP/to-chat").requestUrl!!.queryParameterValues("userIds"))
    }

    // My direct chat d1 with Lee, holding my message "Hello".
    private fun openDirectChat(): ComponentActivity {
        DeskApp.signIn("a1")
        server.channel("c1", "m1", "a1")
        storeMyManager(Manager("m1", "c1", "Kim"))
        socket.open("c1", "m1", "/direct-chats/d1")
        // The direct chat holds m1 and m2, and the answer carries Lee as its manager list.
        server.answer("desk-api/desk/channels/c1/direct-chats/d1", DirectChatResponse(DirectChat("d1", "c1", managerIds = listOf("m1", "m2")), listOf(Manager("m2", "c1", "Lee")), null))
        // The same Hello message, moved to the direct chat by changing its type, id and key;
        // personId stays m1.
        val mine = hello.copy(chatType = ChatType.DirectChat, chatId = "d1", chatKey = "directChat-d1")
        server.answer("desk-api/desk/channels/c1/direct-chats/d1/messages", buildJsonObject { put("messages", ReportingJson.json.encodeToJsonElement(listOf(mine))) }.toString())
        return open(ChatType.DirectChat, "d1")
    }

    // As in the team chat, a fourth typist shows "+1".
    @Test
    fun managersTypingInADirectChatAreShownAboveTheInput() {
        fourManagersTypeIn(openDirectChat(), "directChat", "d1")
    }

    @Test
    fun editChosenForADirectChatMessageEditsIt() {
        val activity = openDirectChat()

        act(activity, "Hello", SemanticsActions.OnLongClick)
        act(activity, "ch_edit", SemanticsActions.OnClick)

        // The wait passes once the composer state's inputValue equals msg1.
        ViewModelProvider(activity)[DirectChatViewModel::class.java].composerState.await { it?.first?.inputValue == "msg1" }
    }

    @Test
    fun aTapOnAFileOfAMessageOpensTheDownloadScreen() {
        // Decoded with the app's JSON parser, so the attachment gets the fields a server answer
        // would give it.
        val file = ReportingJson.json.decodeFromString<RemoteAttachment>("""{"id":"f1","type":"file","name":"report.pdf","size":1024,"bucket":"bin","key":"report.pdf"}""")
        val activity = openGroup(message = hello.copy(id = "msg2", plainText = "Report", blocks = listOf(Block("text", "Report")), files = listOf(file)))

        act(activity, "report.pdf", SemanticsActions.OnClick)

        // nextStartedActivity is null when nothing was started; the safe calls turn that into a
        // failed equality.
        assertEquals(DownloadActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun joiningAMeetThatHasEndedSaysItHasEnded() {
        val activity = openGroup(with = ChatAction2.JoinMeetIfExist("meet1"))

        // No assert follows: the test rests on act finding and tapping the common.confirm node
        // after the screen opens with JoinMeetIfExist for meet1.
        act(activity, "common.confirm", SemanticsActions.OnClick)
    }

    @Test
    fun theTranslateButtonOfAnotherManagersMessageAsksTheServerToTranslateIt() {
        server.answer("desk-api/desk/channels/c1/managers/m2", ManagerResponse(Manager("m2", "c1", "Lee")))
        // The message is m2's rather than m1's, and m2's manager answer is stubbed for it.
        val activity = openGroup(message = hello.copy(id = "msg2", personId = "m2", plainText = "Hola", blocks = listOf(Block("text", "Hola"))))

        act(activity, "desk.chat.message_options.translate", SemanticsActions.OnClick)

        // The translate request is a POST to the messages path whose body names msg2.
        assertTrue(server.takeRequest("POST $GROUP/messages").body.readUtf8().contains("msg2"))
    }

    @Test
    fun aTapOnAManagersMentionInAMessageOpensThatManagersProfile() {
        server.answer("desk-api/desk/channels/c1/managers/m2", ManagerResponse(Manager("m2", "c1", "Lee")))
        val text = """Ask <link type="manager" value="m2">@Lee</link>"""
        val activity = openGroup(message = hello.copy(id = "msg2", plainText = "Ask @Lee", blocks = listOf(Block("text", text))))

        // The @Lee link text inside the message is tapped.
        act(activity, "@Lee", SemanticsActions.OnClick)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, started?.component?.className)
        assertEquals("m2", started.getStringExtra("targetManagerId"))
    }

    @Test
    fun aManagerPickedFromTheMentionOverlayIsSentAsAMentionAfterMoreIsTyped() {
        storeMyManager(Manager("m2", "c1", "Lee", removed = false))
        server.answer("$GROUP/mention-suggestions", SuggestionsResponse(listOf(ManagerSuggestion("m2", joined = true))))
        val activity = openGroup()
        // Finds the text field: the first node that takes SetText and, when text is given, holds
        // exactly that editable text. It waits until such a node exists.
        val field = { text: String? -> awaitMain { semanticsNodes(activity.window.decorView).firstOrNull { it.config.contains(SemanticsActions.SetText) && (text == null || it.config.getOrNull(SemanticsProperties.EditableText)?.text == text) } } }
        // The typed @Le lets the overlay offer Lee from the stubbed mention suggestions, where m2
        // is joined.
        field(null).config[SemanticsActions.SetText].action!!(AnnotatedString("Hi @Le"))

        act(activity, "Lee", SemanticsActions.OnClick)
        // Picking Lee leaves Hi @Lee with a trailing space. InsertTextAtCursor then adds to that
        // text instead of replacing it.
        field("Hi @Lee ").config[SemanticsActions.InsertTextAtCursor].action!!(AnnotatedString("and Kim"))
        // Waits until the field holds the whole text before sending.
        field("Hi @Lee and Kim")
        act(activity, "sendTexts.send", SemanticsActions.OnClick)

        val body = Json.parseToJsonElement(server.takeRequest("POST $GROUP/message").body.readUtf8()).jsonObject
        // The first block's value holds the mention as a manager link for m2 around @Lee, followed
        // by the plain text typed after it.
        assertEquals("""Hi <link type="manager" value="m2">@Lee</link> and Kim""", body["blocks"]!!.jsonArray[0].jsonObject["value"]!!.jsonPrimitive.content)
    }

    private fun pickNotes(activity: ComponentActivity) {
        // Writes the five-character text Notes to notes.txt in the app cache.
        val file = File(DeskApp.application.cacheDir, "notes.txt").apply { writeText("Notes") }
        // The add button is found by its content description.
        awaitMain { semanticsNodes(activity.window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("mobius_toolbar_icon_Add") == true } }.config[SemanticsActions.OnClick].action!!()
        act(activity, "attachment.file", SemanticsActions.OnClick)
        // Answers the picker the screen started for result with RESULT_OK and the file's URI.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    // Send waits for the upload: the message goes out with the uploaded file.
    @Test
    fun aFilePickedThroughTheComposersAddButtonIsSentOnceUploaded() {
        // The upload answer's headers are held back two seconds, so the send button is reached
        // while the upload is still pending.
        server.answer("POST media/desk/channels/c1/groups/g1/files", MockResponse().setHeader("Content-Type", "application/json").setBody(NOTES).setHeadersDelay(2, TimeUnit.SECONDS))
        val activity = openGroup()
        pickNotes(activity)

        // Waits until the nearest clickable ancestor of the send label is no longer disabled. The
        // send is blocked while the file uploads.
        awaitMain { generateSequence(semanticsNodes(activity.window.decorView).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "sendTexts.send" } }) { it.parent }.firstOrNull { it.config.contains(SemanticsActions.OnClick) && !it.config.contains(SemanticsProperties.Disabled) } }
        act(activity, "sendTexts.send", SemanticsActions.OnClick)

        assertTrue(server.takeRequest("POST $GROUP/message").body.readUtf8().contains("notes.txt"))
    }

    // A picked file shows in the composer; its cancel badge takes it out, and the message goes out without it.
    @Test
    fun aFileRemovedFromTheComposerIsNotSent() {
        server.answer("POST media/desk/channels/c1/groups/g1/files", MockResponse().setHeader("Content-Type", "application/json").setBody(NOTES).setHeadersDelay(2, TimeUnit.SECONDS))
        val activity = openGroup()
        // The composer state is taken before the pick, and the send below uses this pair.
        val (config, param) = ViewModelProvider(activity)[GroupViewModel::class.java].composerState.await { it != null }!!
        pickNotes(activity)

        // Taps the first clickable node from the one showing notes.txt onward; dropWhile skips
        // every node before it. This is the file's cancel badge.
        awaitMain { semanticsNodes(activity.window.decorView).dropWhile { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().none { it.text == "notes.txt" } }.firstOrNull { it.config.contains(SemanticsActions.OnClick) } }.config[SemanticsActions.OnClick].action!!()
        // Waits for notes.txt to leave the shown texts before sending.
        awaitMain { shownTexts(activity.window.decorView).takeIf { "notes.txt" !in it } }
        activity.composer(config, param).send("Bye")

        assertFalse(server.takeRequest("POST $GROUP/message").body.readUtf8().contains("notes.txt"))
    }
}
