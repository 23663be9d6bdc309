/*
 * Opens the main screen for channel cCall with no user call history but three recommended users,
 * and checks which empty notice the second bottom tab shows. The server answers the history,
 * recommendation and call number paths and lists the call history room among its socket rooms. The
 * user call tutorial is marked completed for the channel beforehand. The main screen is started
 * through MainLauncher from a host activity and kept in main, so close can clear its view models.
 */
package app.usercall2

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import app.main.MainLauncher
import app.usercall.IsUserCallTutorialCompletedUseCase
import com.dordavel.channel.desk.android.feature.main2.MainActivity
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.act
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.openTheMainScreen
import com.dordavel.channel.desk.android.testing.shownTexts
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserCallEmptyHistoryTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    /**
     * Null until the test opens the main screen, so close does nothing if the test failed before
     * that.
     */
    private var main: MainActivity? = null

    // The main screen the test opened stops loading.
    @After
    fun close() {
        main?.viewModelStore?.clear()
    }

    @Test
    fun aManagerWithNoCallsButUsersToCallSeesTheUserCallsEmptyNotice() {
        // base is the prefix of every channel path answered below.
        val base = "desk-api/desk/channels/cCall"
        // No calls yet, and three users the server recommends calling.
        server.answer("$base/managers/mg1/user-chat-meet-event-histories", """{"bundles":[],"next":null}""")
        server.answer("$base/managers/mg1/user-chat-meet-recommendations", """{"users":[
            {"id":"u1","name":"Lee","channelId":"cCall"},{"id":"u2","name":"Park","channelId":"cCall"},{"id":"u3","name":"Choi","channelId":"cCall"}]}""")
        // The channel has no call numbers.
        server.answer("$base/brile-mex", """{"callNumbers":[]}""")
        // The calls load once the socket has joined the manager's call history room.
        server.rooms += "/managers/mg1/meet-event-history"
        // complete suspends, so it runs under runBlocking before the main screen starts.
        runBlocking { IsUserCallTutorialCompletedUseCase(DeskApp.application).complete("cCall") }
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        MainLauncher.create(host).start("cCall")
        // openTheMainScreen builds MainActivity from the intent the host tried to start. also
        // keeps it for close.
        val main = server.openTheMainScreen("cCall", shadowOf(host).nextStartedActivity).also { this.main = it }

        // Clicks the node found by secondBottomTab.tab.title, which opens the second bottom tab.
        act(main, "secondBottomTab.tab.title", SemanticsActions.OnClick)

        // The notice above the recommended users is the user calls' own, not the team meetings'.
        val notices = listOf("strings.userCall.emptyHistory", "dalveZa.emptyHistory.description")
        // Waits, with a limit of 30, for either notice to be shown. If none appears, the failure
        // lists every text on the screen. Only the user calls notice may be shown, which also
        // rules out both showing.
        val shown = runCatching { awaitMain(30) { shownTexts(main.window.decorView).filter { it in notices }.takeIf { it.isNotEmpty() } } }
            .getOrElse { throw AssertionError("no empty notice in ${shownTexts(main.window.decorView)}") }
        assertEquals(listOf("strings.userCall.emptyHistory"), shown)
    }
}
