package com.dordavel.channel.desk.android.feature.main2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.startup.InitializationProvider
import app.main.MainLauncher
import app.usercall.IsUserCallTutorialCompletedUseCase
import com.dordavel.channel.desk.android.enumerate.VisitedTabType
import com.dordavel.channel.desk.android.model.response.BadgesResponse
import com.dordavel.channel.desk.android.model.response.ChannelResponse
import com.dordavel.channel.desk.android.model.response.ManagerResponse
import com.dordavel.channel.desk.android.model.response.ManagersResponse
import com.dordavel.channel.desk.android.model.response.UserChatListResponse
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.animationsOff
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.shownTexts
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager
import kotlinx.coroutines.runBlocking
import io.channel.desk.android.domain.model.ManagerBadge
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.dordavel.channel.desk.android.testing.semanticsNodes

@RunWith(RobolectricTestRunner::class)
class MainUserSpaceTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    private lateinit var host: ComponentActivity
    private val opened = mutableListOf<MainActivity>()

    @Before
    fun signIn() {
        animationsOff()
        server.channel("c1", "mg1", "a1")
        DeskApp.signIn("a1")
        // What the user space loads for the channel: the managers (the signed-in one among them),
        // its chat tags, tutorial and scheduled message count.
        server.answer("desk-api/desk/channels/c1/managers", ManagersResponse(listOf(Manager("mg1", "c1", "Kim", accountId = "a1"))))
        server.answer("desk-api/desk/channels/c1/chat-tags", """{"chatTags":[]}""")
        server.answer("desk-api/desk/channels/c1/tutorial", """{"tutorial":{"completed":true},"uncompletedSteps":[]}""")
        server.answer("desk-api/desk/channels/c1/scheduled-message-count", """{"count":0}""")
        // The manifest's startup provider, which a device runs before the first screen: the app
        // counts as in the foreground, so the channel's socket connects and its data loads.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${DeskApp.application.packageName}.androidx-startup")
        host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    // The main screens' view models stop, so they don't go on loading into the next tests.
    @After
    fun close() = opened.forEach { it.viewModelStore.clear() }

    private fun openMain(): MainActivity {
        MainLauncher.create(host).start("c1")
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(host).nextStartedActivity).setup().get().also { opened += it }
    }

    @Test
    fun theUserSpaceOpensForANewInstallAndStoresTheChosenTab() {
        // Nothing stored: a new install opens the user space, under its bottom tabs.
        val main = openMain()
        tap(main, "fourthBottomTab.tab.title")
        assertEquals(VisitedTabType.Me, DeskApp.component.getPreferenceStore().getLastVisitedTab())
    }

    @Test
    fun theOpenedChannelIsStoredAsTheLastOne() {
        openMain()
        // The channel and the signed-in manager that the main screen loaded, for the next start.
        assertEquals("c1", awaitMain { DeskApp.component.getPreferenceStore().getDeviceId() })
        assertEquals("mg1", DeskApp.component.getPreferenceStore().getHost())
    }

    @Test
    fun theCallTabShowsTheManagersCallsFromTheServer() {
        server.answer("desk-api/desk/channels/c1/managers/mg1/user-chat-meet-recommendations", """{"users":[]}""")
        server.answer("desk-api/desk/channels/c1/brile-mex", """{"callNumbers":[]}""")
        server.answer("desk-api/desk/channels/c1/managers/mg1/user-chat-meet-event-histories", """{"bundles":[{
            "meetEventHistory":{"inviterId":null,"inviterType":null,"personId":"u1","personType":"user","chatId":"uc1","chatType":"userChat",
                "messageId":"m1","channelId":"c1","id":"h1","createdAt":1,"displayedAt":null},
            "messageMeet":{"id":"mt1","amassedPersons":null,"recording":null,"roomStartedAt":1,"meetEndedAt":null},
            "user":{"id":"u1","name":"Lee","channelId":"c1","blocked":true}},{
            "meetEventHistory":{"inviterId":null,"inviterType":null,"personId":"u2","personType":"user","chatId":"uc2","chatType":"userChat",
                "messageId":"m2","channelId":"c1","id":"h2","createdAt":2,"displayedAt":null},
            "messageMeet":{"id":"mt2","amassedPersons":null,"recording":null,"roomStartedAt":2,"meetEndedAt":null},
            "user":{"id":"u2","name":"Park","channelId":"c1"}}],"next":null}""")
        // The calls load once the socket has joined the manager's call history room.
        server.rooms += "/managers/mg1/meet-event-history"
        runBlocking { IsUserCallTutorialCompletedUseCase(DeskApp.application).complete("c1") }
        val main = openMain()

        tap(main, "secondBottomTab.tab.title")

        awaitMain { shownTexts(main.window.decorView).takeIf { "Lee" in it && "Park" in it } }
        // The blocked user's name is followed by the block icon, the other's is not.
        assertEquals(true, iconAfter(main, "Lee"))
        assertEquals(false, iconAfter(main, "Park"))
    }

    /** Whether the node right after the one showing [name] is an icon (described as ""). */
    private fun iconAfter(screen: ComponentActivity, name: String): Boolean {
        val node = semanticsNodes(screen.window.decorView).first { name in texts(it) }
        val next = node.parent!!.children.let { it.getOrNull(it.indexOfFirst { child -> child.id == node.id } + 1) }
        return next?.config?.getOrNull(SemanticsProperties.ContentDescription) == listOf("")
    }

    @Test
    fun theChatTabShowsTheAlertsOfTheManagersBadge() {
        // The channel with the manager's badge: two user chats call for the manager, four are unread.
        val me = Manager("mg1", "c1", "Kim", accountId = "a1")
        server.answer("desk-api/desk/channels/c1", ChannelResponse(Channel("c1", defaultName = "Shop"), me, ManagerBadge("mg1", userChatAlert = 2, userChatUnread = 4, managerId = "mg1")))
        val main = openMain()
        // The count in the tab labelled as the chat tab.
        awaitMain(30) {
            semanticsNodes(main.window.decorView).firstOrNull { node ->
                "2" in texts(node) && generateSequence(node) { it.parent }.firstOrNull { it.config.contains(SemanticsActions.OnClick) }
                    ?.children.orEmpty().any { "firstBottomTab.tab.title" in texts(it) }
            }
        }
    }

    @Test
    fun backFromTheContactTabHighlightsTheChatTabAgain() {
        // What the chat lounge loads to show its rows: the manager, no badges, no chats.
        val me = Manager("mg1", "c1", "Kim", accountId = "a1", removed = false)
        server.answer("desk-api/desk/channels/c1", ChannelResponse(Channel("c1", defaultName = "Shop"), me, null))
        server.answer("desk-api/desk/channels/c1/managers/mg1", ManagerResponse(me))
        server.answer("desk-api/desk/channels/c1/managers", ManagersResponse(listOf(me)))
        server.answer("desk-api/desk/channels/c1/user-chat-badges", BadgesResponse(emptyList()))
        server.answer("desk-api/desk/channels/c1/user-chats", UserChatListResponse(null, emptyList(), emptyList(), emptyList(), emptyList(), emptyList()))
        val main = openMain()
        lounge(main, shown = true)
        tap(main, "thirdBottomTab.tab.title")
        lounge(main, shown = false)
        // The contact tab is highlighted once the contact destination is on the back stack.
        val selected = awaitMain {
            labelColor(main, "thirdBottomTab.tab.title").takeIf { it != labelColor(main, "firstBottomTab.tab.title") }
        }

        // Back returns to the chat lounge, under the chat tab.
        main.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        lounge(main, shown = true)
        assertEquals(selected, labelColor(main, "firstBottomTab.tab.title"))
        assertNotEquals(selected, labelColor(main, "thirdBottomTab.tab.title"))
    }

    /** Waits until the chat lounge (its All row) shows, or until it no longer does. */
    private fun lounge(screen: ComponentActivity, shown: Boolean) =
        runCatching { awaitMain(30) { shownTexts(screen.window.decorView).takeIf { ("userChatList.filter.all" in it) == shown } } }
            .getOrElse { throw AssertionError("lounge shown=${!shown}: ${shownTexts(screen.window.decorView)}") }

    /** The color of the label that shows [text], as laid out. */
    private fun labelColor(screen: ComponentActivity, text: String): Color {
        val results = mutableListOf<TextLayoutResult>()
        semanticsNodes(screen.window.decorView).first { text in texts(it) }.config[SemanticsActions.GetTextLayoutResult].action!!(results)
        return results[0].layoutInput.style.color
    }

    /** Taps the node that shows [text] (or the nearest one above it that takes taps). */
    private fun tap(screen: ComponentActivity, text: String) {
        val node = runCatching { awaitMain(30) { semanticsNodes(screen.window.decorView).firstOrNull { text in texts(it) } } }
            .getOrElse { throw AssertionError("no $text in ${shownTexts(screen.window.decorView)}") }
        generateSequence(node) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
}
