/*
 * Saves the same emoji twice through EmojiSnapshotLocalDataSource on a fresh in-memory Room
 * database. It then checks that exactly one snapshot remains and that its use count is 2.
 * Main-thread queries are allowed because runBlocking runs on the test thread, and the database is
 * closed at the end.
 */
package app.datasource.local

import androidx.room.Room
import io.channel.desk.android.database.database.EmojiSnapshotDatabase
import io.channel.desk.android.domain.model.Emoji
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EmojiSnapshotLocalDataSourceTest {

    /** The first use of an emoji starts its snapshot; the next use counts on the same one. */
    @Test
    fun usingAnEmojiTwiceCountsTwoUses() = runBlocking {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), EmojiSnapshotDatabase::class.java)
            .allowMainThreadQueries().build()
        val emojis = EmojiSnapshotLocalDataSource(database.getEmojiSnapshotDao())
        val smile = Emoji("smile", listOf("smile"), "😄", 0, "people")

        emojis.saveEmoji(smile)
        emojis.saveEmoji(smile)

        // Mapping to name and count pairs compares only the fields in question: a second row for
        // smile, or a count of 1, fails here.
        assertEquals(listOf("smile" to 2), emojis.fetchEmojiSnapshots().map { it.name to it.useCount })
        database.close()
    }
}
