/*
 * Tests LocalTeamDataSourceImpl on an in-memory Room database in two ways. First, saveTeams for a
 * channel replaces that channel's whole team list. Second, saveTeam on an id already stored
 * overwrites the stored copy. Each test builds and closes its own database, so no rows carry over
 * between them.
 */
package app.datasource.local

import androidx.room.Room
import io.channel.desk.android.database.database.TeamDatabase
import io.channel.desk.android.domain.model.Team
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocalTeamDataSourceTest {

    @Test
    fun savingAChannelsTeamsReplacesTheOldOnes() = runBlocking {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TeamDatabase::class.java)
            .allowMainThreadQueries().build()
        val teams = LocalTeamDataSourceImpl(database.teamDao())
        val sales = Team(id = "t2", channelId = "c1", name = "Sales", managerIds = listOf("m1", "m2"))

        teams.saveTeams("c1", listOf(Team(id = "t1", channelId = "c1", name = "Old")))
        teams.saveTeams("c1", listOf(sales))

        // t1 from the first save is gone, so c1 lists only sales. The manager ids list must also
        // come back intact for the equality to hold.
        assertEquals(listOf(sales), teams.getTeams("c1"))
        // The single-team lookup by id finds the same row the list held.
        assertEquals(sales, teams.getTeam("t2"))
        database.close()
    }

    /** A team the channel's list stored, fetched again on its own, replaces the stored copy. */
    @Test
    fun savingAStoredTeamAgainKeepsTheNewerCopy() = runBlocking {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TeamDatabase::class.java)
            .allowMainThreadQueries().build()
        val teams = LocalTeamDataSourceImpl(database.teamDao())

        teams.saveTeams("c1", listOf(Team(id = "t1", channelId = "c1", name = "Sales")))
        teams.saveTeam(Team(id = "t1", channelId = "c1", name = "Sales and Support"))

        // saveTeam for one team replaces the stored row by id; it neither keeps the copy from the
        // list nor adds a second row.
        assertEquals("Sales and Support", teams.getTeam("t1")?.name)
        database.close()
    }
}
