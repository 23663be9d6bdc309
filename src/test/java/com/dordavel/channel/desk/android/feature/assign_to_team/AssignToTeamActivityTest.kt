/*
 * Tests the team picker for a user chat. The channel's two teams are saved locally first. The
 * picker is then launched through AssignToTeamBuilder from a plain host activity, and the captured
 * intent builds the screen. One test checks the list and how search narrows it; the other chooses
 * no team and expects a DELETE of the chat's team on the server.
 */
package com.dordavel.channel.desk.android.feature.assign_to_team

import android.app.Activity
import app.datasource.local.LocalTeamDataSourceImpl
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import io.channel.desk.android.database.database.TeamDatabase
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Team
import kotlinx.coroutines.runBlocking
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AssignToTeamActivityTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    /** The team picker for user chat uc1 in channel c1, now with team t1, over the channel's teams Sales and Support. */
    private fun openPicker(): AssignToTeamActivity {
        // The teams are saved before the screen starts, so its first load sees them; saveTeams
        // takes the channel id apart from each Team.
        runBlocking {
            LocalTeamDataSourceImpl(TeamDatabase.getDao(RuntimeEnvironment.getApplication())).saveTeams(
                "c1",
                listOf(Team(id = "t1", channelId = "c1", name = "Sales"), Team(id = "t2", channelId = "c1", name = "Support")),
            )
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // withTeamId marks t1 (Sales) as the chat's current team.
        AssignToTeamBuilder(host).withTeamId("t1").setChannelId("c1").setChat(ChatType.UserChat, "uc1").start()
        return Robolectric.buildActivity(AssignToTeamActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun listsTheChannelsTeamsAndNarrowsThemToTheSearch() {
        val screen = openPicker()
        val list = screen.binding.recyclerView

        // The "no team" row and both teams, each laid out as a row of the list.
        awaitMain { list.adapter?.itemCount?.takeIf { it == 3 } }
        // itemCount counts the adapter's rows; childCount also checks that all three were laid out
        // as views.
        awaitMain { list.takeIf { it.childCount == 3 } }
        // Sup matches only Support, and the no-team row drops out too, leaving one row.
        screen.binding.textField.text = "Sup"
        awaitMain { list.adapter?.itemCount?.takeIf { it == 1 } }
    }

    @Test
    fun choosingNoTeamTakesTheChatOffItsTeam() {
        DeskApp.signIn("a1")
        val screen = openPicker()

        // null chooses the no-team row; Done then applies that choice.
        screen.onTeamSelected(null)
        screen.onAction(ActionType.Done)

        // Passes once the server receives a DELETE on the team path of uc1.
        server.takeRequest("DELETE desk-api/desk/channels/c1/user-chats/uc1/team")
    }
}
