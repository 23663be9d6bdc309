/*
 * Opens the teammates screens from their intent builders and waits on the main looper for what
 * they show. The first test loads a team with no members from the DeskServer rule. The second
 * seeds the local manager and team databases and puts one manager row in a state the read rejects.
 * It then re-saves that row and checks that retry brings the teammate up.
 */
package com.dordavel.channel.desk.android.feature.teammates

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import app.datasource.local.LocalManagerDataSourceImpl
import app.datasource.local.LocalTeamDataSourceImpl
import app.team.intent.TeamActivityLauncher
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.OpenedScreens
import com.dordavel.channel.desk.android.testing.act
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.shownTexts
import io.channel.desk.android.database.database.ManagerDatabase
import io.channel.desk.android.database.database.TeamDatabase
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Team
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TeammatesActivityTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    @get:Rule val screens = OpenedScreens()

    @Test
    fun showsTheTeamItLoadsWithTheEmptyPlaceholderForATeamWithoutMembers() {
        // The team answer lists no managerIds, which gives the empty-member case.
        server.answer("desk-api/desk/channels/channel-1/teams/team-1", """{"team":{"id":"team-1","channelId":"channel-1","name":"Support","managerIds":[]}}""")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        TeammatesIntentBuilder(host).setTeamId("team-1").setChannelId("channel-1").start()
        val intent = shadowOf(host).nextStartedActivity

        val screen = Robolectric.buildActivity(TeammatesActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds for the team name; a finishing screen also ends the wait, so
        // the isFinishing check below reports it.
        while ("Support" !in shownTexts(screen.window.decorView) && !screen.isFinishing &&
            System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The recorded path carries a leading slash that the route key lacks.
        assertEquals("/desk-api/desk/channels/channel-1/teams/team-1", server.takeRequest("desk-api/desk/channels/channel-1/teams/team-1").path)
        assertFalse(screen.isFinishing)
        // For a team without members, the first layout shows and the search field is hidden.
        assertEquals(View.VISIBLE, screen.binding.firstLayout.visibility)
        assertEquals(View.GONE, screen.binding.searchField.visibility)
        assertTrue("Support" in shownTexts(screen.window.decorView))
    }

    @Test
    fun theTeamScreensTeammatesTabLoadsAgainOnRetryAfterAFailedLoad() {
        server.channel("c1", "m1", "a1")
        DeskApp.signIn("a1")
        val app = RuntimeEnvironment.getApplication()
        val managers = LocalManagerDataSourceImpl(ManagerDatabase.getDao(app))
        // Lee is kept so the same row can be saved again after it is altered.
        val lee = Manager("m2", "c1", "Lee", accountId = "a2", removed = false)
        runBlocking {
            LocalTeamDataSourceImpl(TeamDatabase.getDao(app)).saveTeams("c1", listOf(Team("t1", "c1", "Support", managerIds = listOf("m1", "m2"))))
            managers.saveManagers(listOf(Manager("m1", "c1", "Kim", accountId = "a1", removed = false), lee))
        }
        // Lee's stored row has a chat alert sound this version doesn't know, as a newer version may
        // store it: reading the team's teammates fails.
        val database = ManagerDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.get(null) as ManagerDatabase
        // Raw SQL writes the value past the data source, straight into the managers table.
        database.openHelper.writableDatabase.execSQL("UPDATE managers SET chatAlertSound = 'chime' WHERE id = 'm2'")
        // open is given the retry label's key as the text to look for on the screen.
        val screen = screens.open(screens.host(), "common.actions.retry.label") { TeamActivityLauncher.prepare(it, "c1", "m1").start("t1") }

        // Lee stored again as this version writes him; the teammates tab reads again on retry.
        runBlocking { managers.saveManagers(listOf(lee)) }
        // The tap goes through the Compose semantics OnClick action on the node that carries the
        // retry key.
        act(screen, "common.actions.retry.label", SemanticsActions.OnClick)
        // A timeout becomes an AssertionError listing every text the screen shows, so a failure
        // says what appeared instead of Lee.
        runCatching { awaitMain { shownTexts(screen.window.decorView).takeIf { "Lee" in it } } }
            .getOrElse { throw AssertionError("no teammates in ${shownTexts(screen.window.decorView)}") }
    }
}
