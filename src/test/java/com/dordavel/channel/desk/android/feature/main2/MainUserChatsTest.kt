package com.dordavel.channel.desk.android.feature.main2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.startup.InitializationProvider
import app.launch.action.LaunchAction
import app.launch.action.LaunchTutorialIntroAction
import app.launch.action.OpenedCallUserChatAction
import app.main.MainLauncher
import com.dordavel.channel.desk.android.feature.tutorial_intro.TutorialIntroActivity
import com.dordavel.channel.desk.android.feature.tutorial_list.TutorialListActivity
import com.dordavel.channel.desk.android.model.api.OpenedBadge
import com.dordavel.channel.desk.android.model.deep_link.SttLink
import com.dordavel.channel.desk.android.model.response.BadgesResponse
import com.dordavel.channel.desk.android.model.response.ChannelResponse
import com.dordavel.channel.desk.android.model.response.ManagerResponse
import com.dordavel.channel.desk.android.model.response.ManagersResponse
import com.dordavel.channel.desk.android.model.response.UserChatListResponse
import com.dordavel.channel.desk.android.presentation.common.chat.ChatActivity
import com.dordavel.channel.desk.android.presentation.feature.meet.stt.SttAndParticipantsActivity
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.animationsOff
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.openTheMainScreen
import com.dordavel.channel.desk.android.testing.screenTheMainScreenOpens
import com.dordavel.channel.desk.android.testing.semanticsNodes
import com.dordavel.channel.desk.android.testing.shownTexts
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.UserChatState
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.UserChat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainUserChatsTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    @Test
    fun theLoungeShowsTheServersCountAndTheAllListOpensATappedChat() {
        animationsOff()
        server.channel("c1", "mg1", "a1")
        DeskApp.signIn("a1")
        // The signed-in manager, active, as the channel and its managers list it; and what the user space loads beside them.
        val me = Manager("mg1", "c1", "Kim", accountId = "a1", removed = false)
        server.answer("desk-api/desk/channels/c1", ChannelResponse(Channel("c1", defaultName = "Shop"), me, null))
        server.answer("desk-api/desk/channels/c1/managers/mg1", ManagerResponse(me))
        server.answer("desk-api/desk/channels/c1/managers", ManagersResponse(listOf(me)))
        server.answer("desk-api/desk/channels/c1/chat-tags", """{"chatTags":[]}""")
        server.answer("desk-api/desk/channels/c1/tutorial", """{"tutorial":{"completed":true},"uncompletedSteps":[]}""")
        server.answer("desk-api/desk/channels/c1/scheduled-message-count", """{"count":0}""")
        // Seven open user chats in all; the list holds one of them, with its user.
        server.answer("desk-api/desk/channels/c1/user-chat-badges", BadgesResponse(listOf(OpenedBadge(key = "all", count = 7, type = OpenedBadge.Type.UserChat, updatedAt = 1))))
        server.answer("desk-api/desk/channels/c1/user-chats", UserChatListResponse(null, listOf(UserChat("uc1", "c1", userId = "u1", state = UserChatState.Opened)), emptyList(), emptyList(), emptyList(), listOf(User("u1", "Lee", channelId = "c1"))))
        DeskApp.component.getPreferenceStore().setDeviceToken("user")
        // The manifest's startup provider, which a device runs before the first screen.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${DeskApp.application.packageName}.androidx-startup")
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        MainLauncher.create(host).start("c1")
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // The lounge's All row with the server's count; it opens the list, whose chat opens its chat screen.
        val all = node(main, "userChatList.filter.all")
        runCatching { awaitMain(30) { shownTexts(main.window.decorView).takeIf { "7" in it } } }
            .getOrElse { throw AssertionError("no count 7 in ${shownTexts(main.window.decorView)}") }
        tap(all)
        tap(node(main, "Lee"))
        val started = awaitMain { shadowOf(Looper.getMainLooper()).idle(); shadowOf(main).nextStartedActivity }
        assertEquals(ChatActivity::class.java.name, started.component!!.className)
        assertEquals("uc1", started.getStringExtra("chatId"))
        main.viewModelStore.clear()
    }

    @Test
    fun anOpenedCallsUserChatOpensFromTheMainScreen() {
        // The main screen as the operator status settings' opened call row starts it, with that call's user chat.
        val settings = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        MainLauncher.create(settings).startWithOptional("c1") { it.setAction(OpenedCallUserChatAction("uc7")) }
        server.answer("desk-api/desk/channels/c1/my-assigned-user-chats", UserChatListResponse(null, emptyList(), emptyList(), emptyList(), emptyList(), emptyList()))

        val chat = server.screenTheMainScreenOpens("c1", shadowOf(settings).nextStartedActivity)

        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals("uc7", chat.getStringExtra("chatId"))
    }

    @Test
    fun anOpenedCallsUserChatLeavesTheManagersListFilteredToOpenedCalls() {
        // The main screen as the operator status settings' opened call row starts it; under the chat it opens, the manager's list.
        val settings = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        MainLauncher.create(settings).startWithOptional("c9") { it.setAction(OpenedCallUserChatAction("uc9")) }
        server.answer("desk-api/desk/channels/c9/managers/mg1/opened-call-user-chats", UserChatListResponse(null, emptyList(), emptyList(), emptyList(), emptyList(), emptyList()))
        opened = server.openTheMainScreen("c9", shadowOf(settings).nextStartedActivity)

        // Once the list shows its tabs, it asks for the manager's opened calls, as its call filter does.
        awaitMain(30) { shownTexts(opened!!.window.decorView).takeIf { "chat.state.userChatState.closed" in it } }
        server.takeRequest("desk-api/desk/channels/c9/managers/mg1/opened-call-user-chats")
    }

    @Test
    fun aCallTranscriptReplysLinkOpensTheTranscriptFromTheMainScreen() {
        // The main screen as a chat clip of a reply under a user chat's call starts it, with that reply's link.
        val clip = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val link = SttLink("c1", ChatType.UserChat, "uc8", "r8", "m8")
        MainLauncher.create(clip).startWithOptional("c1") { it.setAction(LaunchAction.fromChatLink(link)!!) }

        val stt = server.screenTheMainScreenOpens("c1", shadowOf(clip).nextStartedActivity)

        assertEquals(SttAndParticipantsActivity::class.java.name, stt.component!!.className)
        assertEquals("uc8", stt.getStringExtra("chatId"))
        assertEquals("r8", stt.getStringExtra("rootMessageId"))
        assertEquals("m8", stt.getStringExtra("messageId"))
    }

    @Test
    fun aNewChannelsTutorialActionOpensTheOnboardingPagerWhoseEndOpensTheTutorialList() {
        // The main screen as the channel created screen starts it, with the tutorial intro action.
        val created = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        MainLauncher.create(created).startWithOptional("c5") { it.setAction(LaunchTutorialIntroAction) }
        val main = server.openTheMainScreen("c5", shadowOf(created).nextStartedActivity).also { opened = it }

        val intro = awaitMain { shadowOf(Looper.getMainLooper()).idle(); shadowOf(main).nextStartedActivity }
        assertEquals(TutorialIntroActivity::class.java.name, intro.component!!.className)
        assertEquals("c5", intro.getStringExtra("channelId"))

        // The pager's start button on its last page finishes it with 75: the tutorial list opens.
        shadowOf(main).receiveResult(intro, 75, null)
        val list = awaitMain { shadowOf(Looper.getMainLooper()).idle(); shadowOf(main).nextStartedActivity }
        assertEquals(TutorialListActivity::class.java.name, list.component!!.className)
    }

    private var opened: MainActivity? = null

    @After
    fun close() {
        opened?.viewModelStore?.clear()
    }

    private fun node(screen: ComponentActivity, text: String): SemanticsNode =
        runCatching { awaitMain(30) { semanticsNodes(screen.window.decorView).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } } }
            .getOrElse { throw AssertionError("no $text in ${shownTexts(screen.window.decorView)}") }

    /** Taps [node] (or the nearest one above it that takes taps). */
    private fun tap(node: SemanticsNode) {
        generateSequence(node) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
