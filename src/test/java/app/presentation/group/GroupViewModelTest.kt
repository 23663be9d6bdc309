/*
 * Drives GroupViewModel, the view model of a team chat screen, against a fake desk server and
 * channel socket under Robolectric. Each test signs in, stubs the server answers the screen needs
 * and opens the chat through openGroup, which waits until the first message load ends. The test
 * then acts through the view model, or through the composer that the view model hands out. It
 * checks the requests the server received or the states and events the view model emits. The
 * server is shared by the whole class, and the socket is a per-test rule built on it.
 */
package app.presentation.group

import android.Manifest
import app.chat.state.ChatEvent
import app.group.ChatKey
import app.meet.request.MeetRequest
import app.meet.request.ResumeUpdatingOperatorStatus
import app.util2.ReportingJson
import com.dordavel.channel.desk.android.model.api.LiveMeet
import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import com.dordavel.channel.desk.android.model.response.ChatReadResponse
import com.dordavel.channel.desk.android.model.response.GroupResponse
import com.dordavel.channel.desk.android.model.response.MeetCreatedResponse
import com.dordavel.channel.desk.android.model.response.ManagerResponse
import com.dordavel.channel.desk.android.testing.ChannelSocket
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.ViewModelHost
import com.dordavel.channel.desk.android.testing.await
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.composer
import com.dordavel.channel.desk.android.testing.send
import com.dordavel.channel.desk.android.testing.storeMyManager
import io.channel.desk.android.domain.model.AnyMap
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.MeetMode
import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.Group
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.OperatorStatusType
import io.channel.desk.android.domain.model.RemoteAttachment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import android.os.Looper
import android.text.SpannableStringBuilder
import app.database.DatabaseProvider
import app.datasource.local.LocalMobiusInputSnapshotDataSourceImpl
import io.channel.desk.android.domain.model.mobius.MobiusInputSnapshot
import repository.MobiusInputSnapshotRepositoryImpl
import app.error.Event2
import java.time.Duration
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GroupViewModelTest {
    /**
     * The class rule starts one DeskServer for every test of the class. GROUP is the path prefix
     * of every request about chat g1 that is stubbed or checked below.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()

        private const val GROUP = "desk-api/desk/channels/c1/groups/g1"
    }

    /**
     * Builds a group message in g1 from manager m1 in which only the id and text vary. Every
     * optional part is null, so a test sets only the part it needs with copy, as
     * anEditedMessageKeepsItsFile does with files.
     */
    private fun message(id: String, text: String) = Message(
        id = id, channelId = "c1", chatType = ChatType.Group, chatId = "g1", chatKey = "group-g1",
        personType = "manager", personId = "m1", broadcastedMsg = null, threadMsg = null, meetMsg = null,
        threadRoot = null, meetRoot = null, rootMessageId = null, version = 1L, plainText = text,
        createdAt = 1_000L, updatedAt = null, requestId = null, language = null, state = null, options = null,
        buttons = null, files = null, form = null, blocks = null, webPage = null, log = null, reactions = null,
        thread = null,
    )

    /**
     * The socket rule is built on the class server, and socket events the app sends are read back
     * from desk with takeSocketEvent.
     */
    @get:Rule val socket = ChannelSocket(desk)

    /**
     * Set by openGroup. Tests use it to build the composer and to reach the screen's lifecycle
     * scope, so openGroup must run before either.
     */
    private lateinit var screen: ViewModelHost

    // The team chat g1 "Design" of [members] as the chat screen opens it, with one message of mine,
    // [mine], which I last read at [readAt], and earlier ones from [prev] on; requests for the paths
    // [failing] fail on the server.
    private fun openGroup(vararg failing: String, members: List<String> = listOf("m1"), readAt: Long? = null, prev: String? = null, mine: Message = message("msg1", "Hello")): GroupViewModel {
        // Every answer is registered before DeskApp.screen creates the view model, so the requests
        // it makes on opening find them.
        DeskApp.signIn("a1")
        desk.channel("c1", "m1", "a1")
        storeMyManager(Manager("m1", "c1", "Kim"))
        socket.open("c1", "m1", "/groups/g1")
        desk.answer("desk-api/desk/channels/c1/managers/m1", ManagerResponse(Manager("m1", "c1", "Kim")))
        desk.answer("desk-api/desk/channels/c1/my-role", """{"role":{"id":"r1","channelId":"c1","name":"Agent","permissions":[]},"managerIds":["m1"]}""")
        // With no readAt the group answer carries no session. With a readAt, the session carries
        // it, and the chat then opens around that time, as theChatOpensAroundTheMessageILastRead
        // checks.
        val session = readAt?.let { ChatSession("s1", "group-g1", "c1", ChatType.Group, "g1", personType = "manager", personId = "m1", readAt = it) }
        desk.answer(GROUP, GroupResponse(null, session, Group("g1", "c1", managerIds = members, title = "Design")))
        desk.answer(
            "$GROUP/messages",
            buildJsonObject {
                // The messages page is built as JSON by hand so that "prev", the cursor for
                // earlier messages, is present only when a test passes prev.
                put("messages", ReportingJson.json.encodeToJsonElement(listOf(mine)))
                prev?.let { put("prev", it) }
            }.toString(),
        )
        // Each failing path is answered with an empty JSON object and status 500. These answers
        // are registered after the normal answers for the same paths.
        failing.forEach { desk.answer(it, "{}", 500) }
        screen = DeskApp.screen("channelId" to "c1", "managerId" to "m1", "chatType" to ChatType.Group, "chatId" to "g1")
        // updateMetadata gives the view model its chat key. The await then blocks until
        // messagesState leaves LoadingState, so a test starts from an idle or an error state.
        return screen.viewModel<GroupViewModel>().apply {
            updateMetadata(ChatKey("c1", "m1", ChatType.Group, "g1", null))
            messagesState.await { it !is LoadingState }
        }
    }

    @Test
    fun aMessageTypedInTheComposerIsPostedToTheTeamChat() {
        val group = openGroup()
        // composerState stays null until the composer is ready. Its pair of config and parameter
        // is what screen.composer needs to build a working composer.
        val (config, param) = group.composerState.await { it != null }!!

        screen.composer(config, param).send("Morning all")

        // Only a POST to the message path counts, and its body must carry the typed text.
        val sent = desk.takeRequest("$GROUP/message") { it.method == "POST" }
        assertTrue(sent.body.readUtf8().contains("Morning all"))
    }

    @Test
    fun typingInTheComposerTellsTheTeamChatThatIAmTyping() {
        val group = openGroup()
        val (config, param) = group.composerState.await { it != null }!!

        // Passing the cursor at 3, the end of "Mor", stands for a key press. The socket event must
        // say start and name chat g1 and person m1.
        screen.composer(config, param).onTextChange(SpannableStringBuilder("Mor"), 3, 3)

        val typing = desk.takeSocketEvent("typing")
        // The event text is the assertion message, so a failure shows what was sent.
        assertTrue(typing, typing.contains("\"action\":\"start\"") && typing.contains("\"chatId\":\"g1\"") && typing.contains("\"personId\":\"m1\""))
    }

    @Test
    fun aTextLeftInTheComposerIsThereWhenTheChatIsOpenedAgain() {
        val group = openGroup()
        val (config, param) = group.composerState.await { it != null }!!
        // The cursor at 15 is the end of the 15-character text.
        screen.composer(config, param).onTextChange(SpannableStringBuilder("Notes for later"), 15, 15)
        // The draft store is read straight from its database, so the test can wait until the text
        // is saved before opening the chat again.
        val drafts = MobiusInputSnapshotRepositoryImpl(LocalMobiusInputSnapshotDataSourceImpl(
            DatabaseProvider().provideMobiusInputSnapshotDao(RuntimeEnvironment.getApplication())))
        // awaitMain retries until the snapshot for this chat's id has a first text. Each try runs
        // the suspending getSnapshot under runBlocking.
        awaitMain { runBlocking { drafts.getSnapshot(MobiusInputSnapshot.generateId("c1", "g1", ChatType.Group, null)) }?.texts?.firstOrNull() }

        // A second screen for the same chat gets the same key. Its composer must show the saved
        // text.
        val again = DeskApp.screen("channelId" to "c1", "managerId" to "m1", "chatType" to ChatType.Group, "chatId" to "g1")
        val reopened = again.viewModel<GroupViewModel>().apply { updateMetadata(ChatKey("c1", "m1", ChatType.Group, "g1", null)) }
        val (restored, restoredParam) = reopened.composerState.await { it != null }!!

        assertEquals("Notes for later", again.composer(restored, restoredParam).textState.value.text.toString())
    }

    @Test
    fun anEditedMessageIsSavedInPlace() {
        val group = openGroup()
        group.composerState.await { it != null }

        // enterEditModeById puts the composer into editing msg1. The await waits for the config
        // whose inputValue is that message id.
        group.enterEditModeById("msg1")
        val (config, param) = group.composerState.await { it?.first?.inputValue == "msg1" }!!
        screen.composer(config, param).send("Hello again")

        // An edit is a PATCH of the message's own path, not a new POST.
        val edit = desk.takeRequest("$GROUP/messages/msg1") { it.method == "PATCH" }
        assertTrue(edit.body.readUtf8().contains("Hello again"))
    }

    @Test
    fun anEditedMessageKeepsItsFile() {
        // A remote file with the fields the edit must carry filled in. Its originPayload holds its
        // id and name.
        val file = RemoteAttachment(
            id = "f1", channelId = "c1", chatType = ChatType.Group, chatId = "g1", name = "plan.pdf", size = 10L,
            contentType = "application/pdf", duration = null, originWidth = null, originHeight = null, orientation = null,
            previewKey = null, bucket = "b1", key = "k1", originPayload = AnyMap(mapOf("id" to "f1", "name" to "plan.pdf")), sharedDomain = null,
        )
        val group = openGroup(mine = message("msg1", "Hello").copy(files = listOf(file)))
        group.composerState.await { it != null }

        group.enterEditModeById("msg1")
        val (config, param) = group.composerState.await { it?.first?.inputValue == "msg1" }!!
        screen.composer(config, param).send("Hello again")

        val edit = desk.takeRequest("$GROUP/messages/msg1") { it.method == "PATCH" }.body.readUtf8()
        // The PATCH body must still list the files, with f1 among them, even though only the text
        // changed.
        assertTrue(edit, edit.contains("\"files\"") && edit.contains("\"f1\""))
    }

    @Test
    fun joiningTheTeamChatShowsMeAsAMember() {
        // Opening with no members means m1 is not yet in the group. The POST answer then returns
        // m1 as its only member.
        val group = openGroup(members = emptyList())
        desk.answer("POST $GROUP", GroupResponse(null, null, Group("g1", "c1", managerIds = listOf("m1"), title = "Design")))

        group.join(null)

        // Passes once the idle state's chat is a Group whose managerIds are exactly m1.
        group.messagesState.await { state -> ((state as? IdleState)?.value?.chat as? Group)?.managerIds == listOf("m1") }
    }

    @Test
    fun jumpingToADateLoadsThePageAroundTheMessageOfThatTime() {
        // The unique-id answer gives the id of the message at a time, here msg-5000.
        desk.answer("desk-api/desk/unique-id", """{"hex":"msg-5000"}""")
        val group = openGroup()

        group.onEvent(ChatEvent.JumpToDate(5_000L))

        // Checks that the time was sent and then a page around msg-5000 was asked for.
        assertPageAround("msg-5000", time = 5_000L)
    }

    @Test
    fun theChatOpensAroundTheMessageILastRead() {
        desk.answer("desk-api/desk/unique-id", """{"hex":"msg-7000"}""")

        // The session's readAt alone makes the chat open around that time, with no explicit jump.
        openGroup(readAt = 7_000L)

        assertPageAround("msg-7000", time = 7_000L)
    }

    // The server was asked for the message of [time], then for the page around it, [messageId].
    private fun assertPageAround(messageId: String, time: Long) {
        // The first request must send the time as its timestamp parameter. The second must ask for
        // messages from the returned id with sortOrder both.
        desk.takeRequest("desk-api/desk/unique-id") { it.requestUrl!!.queryParameter("timestamp") == "$time" }
        val page = desk.takeRequest("$GROUP/messages") { it.requestUrl!!.queryParameter("since") == messageId }
        assertEquals("both", page.requestUrl!!.queryParameter("sortOrder"))
    }

    @Test
    fun reachingTheTopLoadsTheEarlierMessages() {
        // prev p1 on the first page is the cursor the earlier page must start from.
        val group = openGroup(prev = "p1")

        group.fetchPreviousMessages()

        val page = desk.takeRequest("$GROUP/messages") { it.requestUrl!!.queryParameter("since") == "p1" }
        // The earlier messages are asked for in descending order from p1.
        assertEquals("desc", page.requestUrl!!.queryParameter("sortOrder"))
    }

    @Test
    fun markingTheChatReadStoresTheSessionTheServerReturns() {
        val group = openGroup()
        val read = ChatSession("s1", "group-g1", "c1", ChatType.Group, "g1", personType = "manager", personId = "m1", unread = 0, readAt = 5_000L)
        // The messages-read answer carries a session with readAt 5 000. The view model's
        // chatSession must take on that value.
        desk.answer("$GROUP/messages-read", ChatReadResponse(read, null, null))

        // onRead suspends, so runBlocking waits until it has returned.
        runBlocking { group.onRead(ChatKey("c1", "m1", ChatType.Group, "g1", null)) }

        assertEquals("PUT", desk.takeRequest("$GROUP/messages-read").method)
        assertEquals(5_000L, group.chatSession.await { it != null }!!.readAt)
    }

    @Test
    fun leavingTheChatAsksTheServerToTakeTheManagerOut() {
        val group = openGroup()

        group.leaveChat()

        // Leaving is a DELETE on the group's chat path.
        assertEquals("DELETE", desk.takeRequest("$GROUP/chat").method)
    }

    @Test
    fun aMeetStartedFromTheChatConnectsToTheCreatedRoom() {
        // With RECORD_AUDIO granted, startPelroNia goes to the server instead of asking for the
        // microphone.
        shadowOf(DeskApp.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val group = openGroup()
        // The answer to the start gives the room, a token and a wss address. The ConnectPelroNia
        // request must carry that token.
        desk.answer(
            "$GROUP/pelro-nia",
            MeetCreatedResponse(LiveMeet("meet1", "c1", ChatType.Group, "g1", MeetMode.Video, roomStartedAt = 1L), "token-1", "wss://live.example"),
        )

        group.startPelroNia(MeetMode.Video)

        val connect = group.requestMeetStateEvents.awaitFirst() as MeetRequest.MeetConnection.ConnectPelroNia
        assertEquals("token-1", connect.livekitToken)
        // The start request's body must contain "video" when MeetMode.Video is passed.
        assertTrue(desk.takeRequest("$GROUP/pelro-nia").body.readUtf8().contains("video"))
    }

    @Test
    fun withoutTheMicrophoneAMeetAsksForIt() {
        // With RECORD_AUDIO denied, the first meet request state must be a microphone permission
        // request.
        shadowOf(DeskApp.application).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val group = openGroup()

        group.startPelroNia(MeetMode.Audio)

        assertTrue(group.requestMeetStateEvents.awaitFirst() is MeetRequest.MeetAction.RequestMicPermission)
    }

    @Test
    fun anOperatorStatusChosenForAMeetIsHandedToTheScreen() {
        val group = openGroup()
        val inMeeting = OperatorStatusType.Type("inMeeting", "away")
        val shown = mutableListOf<OperatorStatusType.Type>()
        // Collects operator status events on the screen's lifecycle scope and keeps each status
        // that getIfNotHandled yields.
        screen.lifecycleScope.launch { group.operatorStatusEvents.collect { event -> event.getIfNotHandled()?.let { shown += it } } }

        // ResumeUpdatingOperatorStatus carries the meet entry and the chosen status. The view
        // model must pass that status on through operatorStatusEvents.
        group.updateRequestMeetState(ResumeUpdatingOperatorStatus(MeetRequest.RequestEntry("c1", "m1", ChatType.Group, "g1", MeetMode.Audio), inMeeting))

        assertEquals(inMeeting, awaitMain { shown.firstOrNull() })
    }

    @Test
    fun aFailedRoleFetchReachesTheErrorHandler() {
        // Only the role fetch fails. Its error must show up in the replay cache of getErrorEvents.
        val group = openGroup("desk-api/desk/channels/c1/my-role")

        awaitMain { group.getErrorEvents().replayCache.firstOrNull() }
    }

    @Test
    fun aFailedLookupOfTheSenderShowsTheChatAsAnError() {
        // A failed lookup of manager m1 makes the first load end in ErrorState. openGroup has
        // already waited for loading to end, so value is read directly.
        val group = openGroup("desk-api/desk/channels/c1/managers/m1")

        assertTrue(group.messagesState.value is ErrorState)
    }

    // The screen reads each meet request state once, as the view model hands it on.
    private fun <T> SharedFlow<Event2<T>>.awaitFirst(): T {
        val end = System.currentTimeMillis() + 20_000
        while (replayCache.isEmpty()) {
            check(System.currentTimeMillis() < end) { "no state" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        return replayCache.first().peekContent()
    }
}
