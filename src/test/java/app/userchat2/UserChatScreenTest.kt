/*
 * Robolectric tests of the ChatActivity for user chat c1 in channel 1, opened by manager m1:
 * sending from the composer, a refused send, message options, email, call and transcript messages,
 * email recipients, form inputs, action buttons, scheduled messages and manager invites. setUp
 * stubs a chat whose user is blocked and a send that the server refuses with 422. It also stores
 * workspace a1 and manager m1, signs in and opens the socket. Tests that need other data answer
 * the same paths again before openUserChat builds the activity. The tests drive the screen through
 * its semantics tree: helpers find nodes by text, content description or action, wait on the main
 * thread with awaitMain, and tap or type through the nodes' actions. Most tests clear the
 * activity's view model store at the end so its loading does not run into the next test.
 */
package app.userchat2

import android.app.Activity
import android.content.Intent
import app.recipient2.RecipientEditInfo
import com.dordavel.channel.desk.android.feature.email.recipient_settings.RecipientSettingsActivity
import com.dordavel.channel.desk.android.testing.act
import io.channel.desk.android.domain.serialization.core.channelJson
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.util2.ReportingJson
import com.dordavel.channel.desk.android.feature.email.EmailActivity
import io.channel.desk.android.domain.model.EmailAddress
import io.channel.desk.android.domain.model.EmailDirection
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.MeetCall
import io.channel.desk.android.domain.model.MeetDirection
import io.channel.desk.android.domain.model.MessageMeet
import io.channel.desk.android.domain.model.MessageMeetState
import io.channel.desk.android.domain.enumerate.MeetType
import com.dordavel.channel.desk.android.presentation.feature.call_meet_voice_mail.ObroDexVoiceMailActivity
import com.dordavel.channel.desk.android.presentation.feature.meet.stt.SttAndParticipantsActivity
import io.channel.desk.android.domain.model.MessageEmail
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.datasource.local.LocalManagerDataSourceImpl
import app.di2.AppComponent
import app.di2.InjectingBaseComponent
import chat.intent.ChatIntentFactory
import com.dordavel.channel.desk.android.presentation.common.chat.ChatActivity
import com.dordavel.channel.desk.android.testing.ChannelSocket
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import io.channel.desk.android.database.database.ManagerDatabase
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.CallClientParams
import io.channel.desk.android.domain.model.Manager
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import com.dordavel.channel.desk.android.model.response.ManagerResponse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import app.database.DatabaseProvider
import app.datasource.local.LocalBillSettingDataSourceImpl
import app.datasource.local.LocalChannelDataSourceImpl
import io.channel.desk.android.domain.model.BillSetting
import io.channel.desk.android.domain.model.Channel
import com.dordavel.channel.desk.android.testing.semanticsNodes
import com.dordavel.channel.desk.android.testing.shownTexts
import io.channel.desk.android.domain.model.Block
import io.channel.desk.android.domain.model.Action
import io.channel.desk.android.domain.model.Button
import io.channel.desk.android.domain.enumerate.DataType
import io.channel.desk.android.domain.enumerate.FormInputType
import com.dordavel.channel.desk.android.feature.action_button.ActionButtonEditorActivity
import com.dordavel.channel.desk.android.feature.form.FormEditorActivity
import com.dordavel.channel.desk.android.feature.form.FormEditorResult
import com.dordavel.channel.desk.android.feature.scheduled_preset.BrilaTraActivity

@RunWith(RobolectricTestRunner::class)
class UserChatScreenTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    /**
     * A fresh socket rule for each test, tied to the shared server.
     */
    @get:Rule val socket = ChannelSocket(server)

    @Before
    fun setUp() {
        // Base path of chat c1; the send, the message list and the chat endpoints all derive from
        // it.
        val chat = "desk-api/desk/channels/1/user-chats/c1"
        // Every send in this class is refused with 422 and a "constraintClientError" unless a test
        // answers the path again, as the invite test does. Tests that only check what was sent
        // still pass, because the request is recorded whatever the answer.
        server.answer("POST $chat/message", """{"type":"constraintClientError","errors":[{"message":"blocked"}]}""", code = 422)
        server.answer("$chat/messages", """{"messages":[]}""")
        // The user is blocked, which the refused-send test relies on; the default history is
        // empty.
        server.answer(chat, """{"userChat":{"id":"c1","channelId":"1","userId":"u1","state":"opened"},"user":{"id":"u1","channelId":"1","name":"Kim","blocked":true}}""")
        // Signed in (the key the store reads the user id from), with my manager as the app keeps it
        // from the channel's last sync.
        val app = RuntimeEnvironment.getApplication()
        ((app as InjectingBaseComponent).generatedComponent() as AppComponent).getPreferenceStore().setWorkspaceId("a1")
        // runBlocking finishes the save before sign-in and the socket, so the chat finds m1 when
        // it opens.
        runBlocking { LocalManagerDataSourceImpl(ManagerDatabase.getDao(app)).saveManager(Manager("m1", "1")) }
        DeskApp.signIn("a1")
        // Opens the socket for channel 1 as m1, on the chat's room.
        socket.open("1", "m1", "/user-chats/c1")
    }

    @Test
    fun aSendRefusedBecauseTheUserIsBlockedAsksForTheBlockedDialog() {
        val activity = openUserChat()
        val effects = mutableListOf<UserChatEffect>()
        // Taken from the activity's own store, so it is the activity's view model.
        val viewModel = ViewModelProvider(activity)[UserChatViewModel::class.java]
        // Collection starts before anything is sent, so an effect emitted on the refused send is
        // not missed.
        activity.lifecycleScope.launch { viewModel.effects.collect { effects.add(it) } }

        type(activity, "hi")
        send(activity)

        // The 422 answer from setUp is the refusal; exactly one effect is expected, the
        // blocked-user dialog.
        waitUntil { effects.isNotEmpty() }
        assertTrue(effects == listOf(UserChatEffect.ShowUserIsBlockedDialog))
    }

    @Test
    fun aCustomMessageAWamHandsOverIsSentByTheComposer() {
        val activity = openUserChat()
        val viewModel = ViewModelProvider(activity)[UserChatViewModel::class.java]
        // Hands the view model a custom message whose payload is a card and whose preview reads "A
        // card".
        viewModel.updateCustomPayload(
            CallClientParams.SubmitCustomMessage(Json.parseToJsonElement("""{"customPayload":{"card":1},"preview":{"content":"A card"}}"""))
        )
        // Sending only starts once the view model's customPayload is back to null.
        waitUntil { viewModel.customPayload.value == null }

        // Nothing is typed, so the body can only carry the custom payload.
        send(activity)

        // The predicate reads a clone because reading the body's buffer consumes it; the original
        // stays whole for the readUtf8 after it.
        val body = server.takeRequest("POST desk-api/desk/channels/1/user-chats/c1/message") { "customPayload" in it.body.clone().readUtf8() }.body.readUtf8()
        assertTrue(body, body.contains("\"customPayload\"") && body.contains("\"card\""))
    }

    @Test
    fun theOptionsOfAMessageOfferNoEditWhereTheChatHasNoEditor() {
        // A text message from the user, so the options it offers are those for someone else's
        // message.
        val message = Message(
            id = "msg1", channelId = "1", chatType = ChatType.UserChat, chatId = "c1", chatKey = "userChat-c1",
            personType = "user", personId = "u1", broadcastedMsg = null, threadMsg = null, meetMsg = null,
            threadRoot = null, meetRoot = null, rootMessageId = null, version = 1L, plainText = "Hi there",
            createdAt = 1_000L, updatedAt = null, requestId = null, language = null, state = null, options = null,
            buttons = null, files = null, form = null, blocks = listOf(Block("text", "Hi there")), webPage = null, log = null, reactions = null,
            thread = null,
        )
        server.answer("desk-api/desk/channels/1/user-chats/c1/messages", buildJsonObject { put("messages", ReportingJson.json.encodeToJsonElement(listOf(message))) }.toString())
        // Assigned to me, so it has its composer: without one the chat is read only and takes no long press.
        server.answer("desk-api/desk/channels/1/user-chats/c1", """{"userChat":{"id":"c1","channelId":"1","userId":"u1","state":"opened","assigneeId":"m1","managerIds":["m1"]},"user":{"id":"u1","channelId":"1","name":"Kim"}}""")
        val activity = openUserChat()
        // Waiting for the composer also waits for the chat to load, so the message is there to
        // long-press.
        field(activity)

        act(activity, "Hi there", SemanticsActions.OnLongClick)

        // Gathers the texts of every shown dialog until one of them offers "ch_delete", which
        // shows the options sheet is up.
        val options = awaitMain { ShadowDialog.getShownDialogs().flatMap { semanticsNodes(it.window!!.decorView) }.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }.takeIf { "ch_delete" in it } }
        // The message passed to assertTrue lists the options, so a failure shows what was offered.
        assertTrue(options.toString(), "ch_edit" !in options)
        activity.viewModelStore.clear()
    }

    @Test
    fun theClipButtonOfAnInboundEmailOpensTheEmail() {
        // Without history, so only the clip button matters here.
        val (activity, button) = openEmailChat(hasHistory = false)
        // The button draws the label; the box laid over it takes its taps.
        button.parent!!.children.first { it.id != button.id && it.boundsInRoot == button.boundsInRoot }.config[SemanticsActions.OnClick].action!!()

        val started = shadowOf(activity).nextStartedActivity
        // The email screen opens for the message msg1.
        assertEquals(EmailActivity::class.java.name, started.component!!.className)
        assertEquals("msg1", started.getStringExtra("messageId"))
        // The loaded chat's view model stops, so it doesn't go on loading into the next tests.
        activity.viewModelStore.clear()
    }

    @Test
    fun theHistoryButtonOfAnEmailOpensItsHistory() {
        val (activity, clip) = openEmailChat(hasHistory = true)
        // The history ("more") button has no label: it sits left of the clip button, in the same
        // row, with the box that takes its taps laid over it.
        val more = clip.parent!!.children.last { it.config.contains(SemanticsActions.OnClick) && it.boundsInRoot.right <= clip.boundsInRoot.left }
        more.config[SemanticsActions.OnClick].action!!()

        // A request for msg1's email history proves the button did its work.
        server.takeRequest("desk-api/desk/channels/1/user-chats/c1/messages/msg1/email-history")
        activity.viewModelStore.clear()
    }

    @Test
    fun theNotPaidMeetSheetOfAUserWithOnlyAMobileNumberShowsOneCallRow() {
        // A blocked user whose profile holds only a mobile number.
        server.answer("desk-api/desk/channels/1/user-chats/c1", """{"userChat":{"id":"c1","channelId":"1","userId":"u1","state":"opened"},"user":{"id":"u1","channelId":"1","name":"Kim","blocked":true,"profile":{"mobileNumber":"+821012345678"}}}""")
        // The channel and its bill setting (no paid plan), as the main screen stores them.
        val app = RuntimeEnvironment.getApplication()
        runBlocking {
            // Channel 1 is named "Shop"; its bill setting "b1" belongs to the same channel.
            LocalChannelDataSourceImpl(DatabaseProvider().provideChannelDao(app)).saveChannel(Channel("1", defaultName = "Shop"))
            LocalBillSettingDataSourceImpl(DatabaseProvider().provideBillSettingDao(app)).saveBillSetting(BillSetting("b1", "1"))
        }
        val activity = openUserChat()

        // The header's square icon buttons, left to right: back, search, meet, then call (the user has a number).
        // The chat's title, once loaded, lines up with them but is wide.
        val meet = awaitMain {
            // Keeps clickable, unlabeled, square nodes, groups them by their top edge, and takes
            // the topmost row that holds at least four of them. Sorted left to right, index 2 is
            // the meet button: back, search, meet, call.
            semanticsNodes(activity.window.decorView).filter { SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config && it.size.width == it.size.height }
                .groupBy { it.boundsInRoot.top }.entries.sortedBy { it.key }.firstOrNull { it.value.size >= 4 }?.value?.sortedBy { it.boundsInRoot.left }?.get(2)
        }
        meet.config[SemanticsActions.OnClick].action!!()

        // A function, not a value, so each call reads the dialogs showing at that moment.
        val sheet = { ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { semanticsNodes(it.window!!.decorView) } }
        // Waits until the sheet's title key is shown before counting its rows.
        awaitMain { sheet().takeIf { nodes -> nodes.any { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "audioMeet.selection.title" } } } }
        // Counts the nodes whose text is the call row's key; one row is expected for a user who
        // has a single number.
        val callRows = sheet().count { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "obroDex.selectionTitle" } }
        assertEquals(1, callRows)
        activity.viewModelStore.clear()
    }

    @Test
    fun theRecipientsChosenOnTheRecipientScreenComeBackInTheirOwnFieldsWhenItOpensAgain() {
        // An email chat whose topic label "Support" names the recipient chip.
        server.answer("desk-api/desk/channels/1/user-chats/c1", """{"userChat":{"id":"c1","channelId":"1","userId":"u1","state":"opened","mediumType":"email","mediumTopicLabels":["Support"]},"user":{"id":"u1","channelId":"1","name":"Kim","blocked":true}}""")
        val activity = openUserChat()
        val lee = EmailAddress("lee@shop.test", "Lee")

        // The email chat's recipient chip, named by its topic, opens the recipient screen, which
        // answers with Lee as the one To.
        act(activity, "Support", SemanticsActions.OnClick)
        val first = shadowOf(activity).nextStartedActivity
        assertEquals(RecipientSettingsActivity::class.java.name, first.component!!.className)
        // The recipient screen's answer as JSON under "extra_recipient_settings_result": Lee alone
        // in the first list, the next two lists empty, and "Order".
        val result = Intent().putExtra("extra_recipient_settings_result", channelJson.encodeToString(RecipientEditInfo.serializer(), RecipientEditInfo(listOf(lee), emptyList(), emptyList(), "Order")))
        // Delivers the answer as if the recipient screen had finished with RESULT_OK.
        shadowOf(activity).receiveResult(first, Activity.RESULT_OK, result)

        // The chip now names Lee; tapped again, it opens the screen with Lee under To.
        act(activity, "Lee", SemanticsActions.OnClick)
        val again = shadowOf(activity).nextStartedActivity
        // The second launch carries the chat's current recipients as JSON under
        // "recipientEditInfo".
        val info = channelJson.decodeFromString(RecipientEditInfo.serializer(), again.getStringExtra("recipientEditInfo")!!)
        assertEquals(listOf(lee), info.to)
        // Lee must come back under To alone and must not also appear under Cc.
        assertEquals(emptyList<EmailAddress>(), info.cc)
        activity.viewModelStore.clear()
    }

    @Test
    fun theVoiceMailButtonOfAMissedCallOpensItsVoiceMail() {
        // An inbound call that was never engaged, missed for "noAnswer", with a voice mail.
        val call = MeetCall(engagedAt = null, missedReason = "noAnswer", direction = MeetDirection.Inbound, from = "+821012345678", voiceMail = true)
        // The meet has ended; the room started at 1_000 and the meet ended at 2_000.
        val activity = openChatWithMessage(meet = MessageMeet("meet1", MeetType.Call, MessageMeetState.Ended, null, null, call, roomStartedAt = 1_000L, meetEndedAt = 2_000L))

        // A missed call can be called back, and its voice mail opens on its own screen.
        awaitMain { semanticsNodes(activity.window.decorView).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "meet.missedCall.dialog.call" } } }
        act(activity, "obroDex.voiceMail.navigation.title", SemanticsActions.OnClick)

        val started = shadowOf(activity).nextStartedActivity
        // The voice mail screen opens for the message that carries the call, msg1.
        assertEquals(ObroDexVoiceMailActivity::class.java.name, started.component!!.className)
        assertEquals("msg1", started.getStringExtra("rootMessageId"))
        activity.viewModelStore.clear()
    }

    @Test
    fun theTranscriptButtonOfATranscribedCallOpensItsTranscript() {
        // A call that was answered and whose transcript is done.
        val activity = openChatWithMessage(meet = answeredCall(MessageMeetState.Transcribed))

        act(activity, "obroDex.selectionTitle", SemanticsActions.OnClick)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SttAndParticipantsActivity::class.java.name, started.component!!.className)
        assertEquals("msg1", started.getStringExtra("rootMessageId"))
        // The meet type travels as a serializable extra.
        assertEquals(MeetType.Call, started.getSerializableExtra("meetType"))
        activity.viewModelStore.clear()
    }

    @Test
    fun aTapOnTheStateOfACallBeingTranscribedTellsThatItIsBeingTranscribed() {
        // The same answered call, with its transcript still in progress.
        val activity = openChatWithMessage(meet = answeredCall(MessageMeetState.Transcribing))

        act(activity, "meetTranscription.state.inProgress.text", SemanticsActions.OnClick)

        // A timeout becomes null instead of an exception, so the dialogs are dismissed and the
        // store is cleared before the assertion can fail.
        val shown = runCatching { awaitMain(5) { ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { shownTexts(it.window!!.decorView) }.takeIf { "transcriptionTranscribing" in it } } }.getOrNull()
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        activity.viewModelStore.clear()
        assertTrue(shown.toString(), shown != null)
    }

    @Test
    fun aFormInputMadeFromTheComposersFormRowIsSentWithTheMessage() {
        val activity = openUserChat()
        // A text input named "Size", as the form editor would return it.
        val size = FormEditorResult(0, "Size", null, DataType.String, FormInputType.Text, true, null)
        val editor = makeFromAddButton(activity, "form.input.attachment.title", "EXTRA_FORM_EDIT_RESULT", channelJson.encodeToString(FormEditorResult.serializer(), size))
        // The form editor opens for channel 1 and manager m1.
        assertEquals(listOf(FormEditorActivity::class.java.name, "1", "m1"), listOf(editor.component?.className, editor.getStringExtra("channelId"), editor.getStringExtra("managerId")))
        type(activity, "hi")
        send(activity)

        // The sent message must carry the input's name, quoted as JSON writes it.
        server.takeRequest("POST desk-api/desk/channels/1/user-chats/c1/message") { "\"Size\"" in it.body.clone().readUtf8() }
    }

    @Test
    fun anActionButtonMadeFromTheComposersActionButtonRowIsSentWithTheMessage() {
        val activity = openUserChat()
        // A button labelled "Track" that opens a web page.
        val track = Button("Track", Action.Web(Action.Attribute.Web("https://shop.test/track")))
        val editor = makeFromAddButton(activity, "attachment.actionButton", "EXTRA_BUTTON", channelJson.encodeToString(Button.serializer(), track))
        // The button editor opens for channel 1 and manager m1.
        assertEquals(listOf(ActionButtonEditorActivity::class.java.name, "1", "m1"), listOf(editor.component?.className, editor.getStringExtra("channelId"), editor.getStringExtra("managerId")))
        type(activity, "hi")
        send(activity)

        // The button's link must be in the sent body.
        server.takeRequest("POST desk-api/desk/channels/1/user-chats/c1/message") { "shop.test/track" in it.body.clone().readUtf8() }
    }

    // A made button shows in the composer; its cancel badge takes it out, and the message goes out without it.
    @Test
    fun anActionButtonRemovedFromTheComposerIsNotSent() {
        val activity = openUserChat()
        val returns = Button("Returns", Action.Web(Action.Attribute.Web("https://shop.test/returns")))
        makeFromAddButton(activity, "attachment.actionButton", "EXTRA_BUTTON", channelJson.encodeToString(Button.serializer(), returns))

        // After the "Returns" text, the next clickable node in tree order is its cancel badge.
        awaitMain { semanticsNodes(activity.window.decorView).dropWhile { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().none { it.text == "Returns" } }.drop(1).firstOrNull { it.config.contains(SemanticsActions.OnClick) } }.config[SemanticsActions.OnClick].action!!()
        // Waits until the button is gone from the composer before typing.
        waitUntil { "Returns" !in shownTexts(activity.window.decorView) }
        type(activity, "Bye")
        send(activity)

        // Picks the send that carries "Bye", and that body must not carry the removed button's
        // link.
        assertFalse("shop.test/returns" in server.takeRequest("POST desk-api/desk/channels/1/user-chats/c1/message") { "Bye" in it.body.clone().readUtf8() }.body.readUtf8())
    }

    @Test
    fun aDraftScheduledFromTheComposersScheduledMessageRowLeavesTheField() {
        val activity = openUserChat()
        // Text is typed first, so there is a draft to schedule.
        type(activity, "See you tomorrow")
        val schedule = pickFromAddButton(activity, "scheduledMessage.attachment.title")
        // The scheduled message screen opens for channel 1, manager m1 and chat c1.
        assertEquals(listOf(BrilaTraActivity::class.java.name, "1", "m1", "c1"), listOf(schedule.component?.className, schedule.getStringExtra("channelId"), schedule.getStringExtra("managerId"), schedule.getStringExtra("chatId")))

        // An OK result with no data, as if the draft had been scheduled.
        shadowOf(activity).receiveResult(schedule, Activity.RESULT_OK, null)

        // The field's editable text must go back to empty.
        waitUntil { field(activity).config.getOrNull(SemanticsProperties.EditableText)?.text == "" }
    }

    // A sent message mentions Lee, who isn't in the chat: the chat offers to invite him, and the offer invites him.
    @Test
    fun aManagerMentionedInASentMessageWhoIsNotInTheChatIsOfferedAnInvite() {
        val chat = "desk-api/desk/channels/1/user-chats/c1"
        // Lee (m2) is stored locally, so the mention can name him.
        runBlocking { LocalManagerDataSourceImpl(ManagerDatabase.getDao(RuntimeEnvironment.getApplication())).saveManager(Manager("m2", "1", "Lee")) }
        // The two managers, answered one by one, each wrapped in a ManagerResponse.
        server.answer("desk-api/desk/channels/1/managers/m1", ManagerResponse(Manager("m1", "1")))
        server.answer("desk-api/desk/channels/1/managers/m2", ManagerResponse(Manager("m2", "1", "Lee")))
        val sent = Message(
            id = "msg2", channelId = "1", chatType = ChatType.UserChat, chatId = "c1", chatKey = "userChat-c1",
            personType = "manager", personId = "m1", broadcastedMsg = null, threadMsg = null, meetMsg = null,
            threadRoot = null, meetRoot = null, rootMessageId = null, version = 1L, plainText = "Ask @Lee",
            createdAt = 2_000L, updatedAt = null, requestId = null, language = null, state = null, options = null,
            buttons = null, files = null, form = null, blocks = listOf(Block("text", """Ask <link type="manager" value="m2">@Lee</link>""")),
            webPage = null, log = null, reactions = null, thread = null,
        )
        // The send now succeeds and returns a message whose text block links @Lee to manager m2;
        // this answer replaces the 422 from setUp.
        server.answer("POST $chat/message", buildJsonObject { put("message", ReportingJson.json.encodeToJsonElement(sent)) }.toString())
        // The invite endpoint answers an empty object.
        server.answer("POST $chat/to-chat", "{}")
        val activity = openUserChat()
        type(activity, "Ask @Lee")
        send(activity)

        // Taps the invite offer that the sent mention brings up.
        act(activity, "inviteManager.message.content.button.label", SemanticsActions.OnClick)

        // The invite sends m2 as its only userIds value.
        assertEquals(listOf("m2"), server.takeRequest("POST $chat/to-chat").requestUrl!!.queryParameterValues("userIds"))
    }

    // Taps the composer's add button, then [row] of its sheet, and gives the screen that row starts.
    private fun pickFromAddButton(activity: ChatActivity, row: String): Intent {
        // Waits for the composer, which shows once the chat has loaded, before looking for the add
        // button.
        field(activity)
        // The add button is found by the icon name in its content description.
        awaitMain { semanticsNodes(activity.window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("mobius_toolbar_icon_Add") == true } }.config[SemanticsActions.OnClick].action!!()
        act(activity, row, SemanticsActions.OnClick)
        // The row starts its screen for a result; the intent it was started with is returned.
        return shadowOf(activity).nextStartedActivityForResult.intent
    }

    // Makes [json] in the editor that [row] of the add sheet starts, returned under [extra], and gives the editor's intent.
    private fun makeFromAddButton(activity: ChatActivity, row: String, extra: String, json: String): Intent =
        pickFromAddButton(activity, row).also { shadowOf(activity).receiveResult(it, Activity.RESULT_OK, Intent().putExtra(extra, json)) }

    /** A user chat whose one message is an inbound email, and the email's clip button. */
    private fun openEmailChat(hasHistory: Boolean): Pair<ChatActivity, SemanticsNode> {
        // An inbound email from Kim with "Order" among its fields; hasHistory decides whether a
        // history button is drawn.
        val email = MessageEmail("e1", EmailDirection.Inbound, EmailAddress("kim@shop.test", "Kim"), null, null, null, null, "Order", hasHistory, null, 1_000L)
        val activity = openChatWithMessage(email = email)

        val label = awaitMain { semanticsNodes(activity.window.decorView).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "emailClip.title" } } }
        // Walks up from the label through its parents to the first clickable node, which is the
        // clip button; first throws if no ancestor is clickable.
        return activity to generateSequence(label) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
    }

    /** A user chat whose one message, msg1 from the user, carries [email] or [meet]. */
    private fun openChatWithMessage(email: MessageEmail? = null, meet: MessageMeet? = null): ChatActivity {
        // msg1 from the user u1, with no blocks; email and meet stay null unless passed in.
        val message = Message(
            id = "msg1", channelId = "1", chatType = ChatType.UserChat, chatId = "c1", chatKey = "userChat-c1",
            personType = "user", personId = "u1", broadcastedMsg = null, threadMsg = null, meetMsg = null,
            threadRoot = null, meetRoot = null, rootMessageId = null, version = 1L, email = email, plainText = "Where is my order?",
            createdAt = 1_000L, updatedAt = null, requestId = null, language = null, state = null, options = null,
            buttons = null, files = null, form = null, blocks = null, webPage = null, log = null, reactions = null,
            thread = null, meet = meet,
        )
        // Answered before the activity is built, so the chat loads this one message.
        server.answer("desk-api/desk/channels/1/user-chats/c1/messages", buildJsonObject { put("messages", ReportingJson.json.encodeToJsonElement(listOf(message))) }.toString())
        return openUserChat()
    }

    private fun openUserChat(): ChatActivity {
        val app = RuntimeEnvironment.getApplication()
        // Channel 1, manager m1, user chat c1, built with the application context.
        val intent = ChatIntentFactory.buildIntent(app, "1", "m1", ChatType.UserChat, "c1")
        // Robolectric's setup runs the activity through create, start and resume, so the screen is
        // composed when it returns.
        return Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
    }

    // The composer the screen shows once the chat has loaded: its field and its send button.
    private fun field(activity: ChatActivity): SemanticsNode {
        var field: SemanticsNode? = null
        waitUntil {
            // Only the composer's field offers SetText, so the first such node is the field.
            field = semanticsNodes(activity.window.decorView).firstOrNull { it.config.contains(SemanticsActions.SetText) }
            field != null
        }
        // waitUntil returns only once the field has been found, so the assertion holds here.
        return field!!
    }

    private fun type(activity: ChatActivity, text: String) {
        // Sets the whole text at once through the field's SetText action, then idles the main
        // looper so the change takes effect before the next step.
        field(activity).config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Taps the node labelled with the send button's key.
     */
    private fun send(activity: ChatActivity) = act(activity, "sendTexts.send", SemanticsActions.OnClick)

    // An answered inbound call in the given state.
    private fun answeredCall(state: MessageMeetState) = MessageMeet(
        "meet1", MeetType.Call, state, null, null,
        MeetCall(engagedAt = 1_000L, missedReason = null, direction = MeetDirection.Inbound, from = "+821012345678"), roomStartedAt = 1_000L, meetEndedAt = 2_000L,
    )

    /**
     * awaitMain waits for a non-null result, as the other waits in this file read it, so takeIf
     * turns false into null and keeps it waiting.
     */
    private fun waitUntil(condition: () -> Boolean) = awaitMain { condition().takeIf { it } }
}
