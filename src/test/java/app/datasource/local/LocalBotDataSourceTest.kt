/*
 * Saves bot b1 twice with different names through LocalBotDataSourceImpl on an in-memory Room
 * database. It then checks that fetching b1 gives the later name, so a repeated id overwrites the
 * stored row.
 */
package app.datasource.local

import androidx.room.Room
import io.channel.desk.android.database.database.BotDatabase
import io.channel.desk.android.domain.model.Bot
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocalBotDataSourceTest {

    /** Each page of messages brings its bots again: a bot already stored is replaced by the newer copy. */
    @Test
    fun savingABotAgainKeepsTheNewerCopy() = runBlocking {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BotDatabase::class.java)
            .allowMainThreadQueries().build()
        val bots = LocalBotDataSourceImpl(database.getBotDao())

        bots.saveBots(listOf(Bot("b1", "c1", "Helper")))
        bots.saveBots(listOf(Bot("b1", "c1", "Assistant")))

        // If the first copy were kept on conflict, this would read Helper.
        assertEquals("Assistant", bots.fetchBot("b1")?.defaultName)
        database.close()
    }
}
