/*
 * Checks that LocalAccountDataSourceImpl stores an account in an in-memory Room database. Saving
 * the same id again replaces the whole row rather than merging the two saves. Both the one-shot
 * fetch and the first value of the observing flow must show the second save.
 */
package app.datasource.local

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import io.channel.desk.android.database.database.AccountDatabase
import io.channel.desk.android.domain.model.Account
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalAccountDataSourceTest {

    @Test
    fun aSavedAccountIsReadBackAndASecondSaveReplacesIt() = runBlocking {
        val database = Room.inMemoryDatabaseBuilder(
            RuntimeEnvironment.getApplication(),
            AccountDatabase::class.java,
        ).allowMainThreadQueries().build()
        val dataSource = LocalAccountDataSourceImpl(database.getAccountDao())

        dataSource.saveAccount(Account(id = "a1", email = "a@b.c", enableMfa = true, passiveTranslationExcludedLanguages = listOf("ko")))
        dataSource.saveAccount(Account(id = "a1", email = "new@b.c", touchedAt = 5L))

        // The expected account leaves enableMfa at the constructor's default and has no excluded
        // languages. So neither value from the first save survives the second, which means the row
        // is replaced, not patched.
        assertEquals(Account(id = "a1", email = "new@b.c", touchedAt = 5L, passiveTranslationExcludedLanguages = emptyList()), dataSource.fetchAccount("a1"))
        assertEquals("new@b.c", dataSource.observeAccount("a1").first()?.email)
        database.close()
    }
}
