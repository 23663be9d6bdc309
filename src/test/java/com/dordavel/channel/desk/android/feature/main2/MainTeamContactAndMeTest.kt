/*
 * Tests the main screen's Contact and Me tabs in channel c1's team space. Before each test, the
 * stub server is given the channel, two managers (Kim for the signed-in a1, and Lee), the account,
 * and a zero scheduled-message count. The test stores team through setDeviceToken and builds
 * MainActivity from the intent MainLauncher starts. Tests find Compose semantics nodes by their
 * text, tap them through tap, and check either the shown texts or the intent the screen starts.
 * After each test, the screen's view models are cleared.
 */
package com.dordavel.channel.desk.android.feature.main2

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.main.MainLauncher
import com.dordavel.channel.desk.android.feature.manager_settings.ManagerSettingsActivity
import com.dordavel.channel.desk.android.feature.profile.ProfileActivity
import com.dordavel.channel.desk.android.model.response.AccountResponse
import com.dordavel.channel.desk.android.model.response.ManagersResponse
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.animationsOff
import com.dordavel.channel.desk.android.testing.awaitMain
import io.channel.desk.android.domain.model.Account
import io.channel.desk.android.domain.model.Manager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.dordavel.channel.desk.android.testing.semanticsNodes

@RunWith(RobolectricTestRunner::class)
class MainTeamContactAndMeTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    /**
     * Set anew by openTheTeamSpace before each test, and read by the tests and the helpers.
     */
    private lateinit var main: MainActivity

    @Before
    fun openTheTeamSpace() {
        animationsOff()
        server.channel("c1", "m1", "a1")
        // Kim (m1) belongs to the signed-in account a1 and Lee (m2) to a2; the tests expect Lee
        // under Contact and Kim under Me.
        server.answer(
            "desk-api/desk/channels/c1/managers",
            ManagersResponse(listOf(Manager("m1", "c1", "Kim", accountId = "a1", removed = false), Manager("m2", "c1", "Lee", accountId = "a2", removed = false))),
        )
        // The signed-in account, which the main screen refreshes and the menu shows.
        server.answer("desk-api/desk/account/touch", AccountResponse(Account("a1", "kim@shop.test"), null, null, null))
        server.answer("desk-api/desk/channels/c1/scheduled-message-count", """{"count":0}""")
        DeskApp.signIn("a1")
        // "team" is stored before the screen opens; the tests then expect the team space's tabs.
        DeskApp.component.getPreferenceStore().setDeviceToken("team")
        // A screen made as the device makes one, after the startup provider: the process counts as in front, so the channel's socket connects.
        val host = DeskApp.screen()
        MainLauncher.create(host).start("c1")
        // MainLauncher.start only records an intent on the host, so the screen is built from that
        // intent with the launcher's extras.
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    // The main screen's view models stop, so they don't go on loading into the next tests.
    @After
    fun stop() = main.viewModelStore.clear()

    @Test
    fun theContactTabListsTheChannelsManagers() {
        tap("Contact")
        // takeIf yields null until Lee is among the texts, so awaitMain waits for the managers
        // list to load.
        awaitMain { texts().takeIf { "Lee" in it } }
    }

    @Test
    fun tappingAContactOpensTheirProfile() {
        tap("Contact")
        tap("Lee")
        // The profile screen itself isn't built; the test reads the intent the main screen
        // started.
        val started = awaitMain { shadowOf(main).nextStartedActivity }
        assertEquals(ProfileActivity::class.java.name, started.component!!.className)
        // m2 is Lee's manager id from the managers answer.
        assertEquals("m2", started.getStringExtra("targetManagerId"))
    }

    @Test
    fun theMeTabShowsTheManagerAndOpensManagerSettings() {
        tap("Me")
        // Kim is the signed-in manager, m1.
        awaitMain { texts().takeIf { "Kim" in it } }
        // The row's text is the key managerSettings.title itself, so it is tapped by that text.
        tap("managerSettings.title")
        val started = awaitMain { shadowOf(main).nextStartedActivity }
        assertEquals(ManagerSettingsActivity::class.java.name, started.component!!.className)
        // Manager settings is given the signed-in manager's id, m1.
        assertEquals("m1", started.getStringExtra("managerId"))
    }

    /** Taps the node that holds [text] (or the nearest one above it that takes taps). */
    private fun tap(text: String) {
        // Polls until some semantics node carries the text; firstOrNull keeps the topmost match in
        // traversal order.
        val node = awaitMain { semanticsNodes(main.window.decorView).firstOrNull { text in texts(it) } }
        // Walks up from the text node through its parents to the first node with a click action;
        // first throws if no ancestor has one.
        generateSequence(node) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!()
        // Runs the work the click posted, so the checks that follow see its effect.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Every text of every semantics node in the main window, flattened into one list.
     */
    private fun texts() = semanticsNodes(main.window.decorView).flatMap { texts(it) }

    /**
     * A node's Text property is a list of annotated strings; a node without it yields an empty
     * list.
     */
    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
}
