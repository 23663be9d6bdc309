/*
 * Seeds two teams for channel c1 in the local team database and opens TeamsActivity for that
 * channel. It then types into the search field and checks the list adapter's item count after each
 * change.
 */
package com.dordavel.channel.desk.android.feature.teams

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.datasource.local.LocalTeamDataSourceImpl
import io.channel.desk.android.database.database.TeamDatabase
import io.channel.desk.android.domain.model.Team
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TeamsActivityTest {

    @Test
    fun listsTheChannelsTeamsAndNarrowsThemToTheSearchQuery() {
        val app = RuntimeEnvironment.getApplication()
        runBlocking {
            LocalTeamDataSourceImpl(TeamDatabase.getDao(app)).saveTeams(
                "c1",
                listOf(
                    Team(id = "t1", channelId = "c1", name = "Sales", createdAt = 2),
                    Team(id = "t2", channelId = "c1", name = "Support", createdAt = 1),
                ),
            )
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        TeamsActivityStarter(host).setChannelId("c1").start()
        // The intent is the one TeamsActivityStarter put on the host.
        val screen = Robolectric.buildActivity(TeamsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val teams = screen.binding.teamList

        // Both teams and the notice row that ends the list.
        awaitItemCount(teams, 3)
        // "sal" keeps only Sales, so the count is one team plus the notice row.
        screen.binding.searchField.text = "sal"
        awaitItemCount(teams, 2)
        // No team matches: the wrapper shows its empty state and hides the list it holds.
        screen.binding.searchField.text = "xyz"
        awaitItemCount(teams, 1)
        assertFalse(teams.isShown)
    }

    /**
     * Up to 100 rounds each sleep 50 ms and advance the main looper clock by 50 ms, so work posted
     * with a delay can run. After about five seconds, the final assertEquals reports the count
     * that was reached.
     */
    private fun awaitItemCount(list: RecyclerView, count: Int) {
        repeat(100) {
            if (list.adapter?.itemCount == count) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertEquals(count, list.adapter?.itemCount)
    }
}
