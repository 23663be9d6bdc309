/*
 * Tests saved search history on an in-memory Room SearchHistoryDatabase. The first test saves,
 * loads and deletes through the use cases, which go through the repository and the local data
 * source. The second test writes rows straight through SearchHistoryDao2 into a table it builds by
 * hand. Each test creates and closes its own database, so no data passes from one test to the
 * next.
 */
package app.blockeduser

import androidx.room.Room
import app.data.dao.SearchHistoryDao2
import app.datasource.local.LocalSearchHistoryDataSourceImpl
import app.entity.SearchHistoryEntity
import io.channel.desk.android.database.database.SearchHistoryDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repository.LocalSearchHistoryRepositoryImpl

@RunWith(RobolectricTestRunner::class)
class BlockedUserSearchHistoryTest {

    @Test
    fun aSavedSearchIsListedUntilItIsDeleted() = runBlocking {
        // The database lives only in memory, so it is gone once closed. Main-thread queries are
        // allowed because runBlocking runs the calls on the test thread.
        val database = Room.inMemoryDatabaseBuilder(
            RuntimeEnvironment.getApplication(),
            SearchHistoryDatabase::class.java,
        ).allowMainThreadQueries().build()
        val repository = LocalSearchHistoryRepositoryImpl(LocalSearchHistoryDataSourceImpl(database.searchHistoryDao()))

        SaveSearchHistoryUseCase(repository).save("c1", "alice")
        val saved = GetSearchHistoryUseCase(repository).load("c1").first()
        assertEquals(listOf("alice"), saved.map { it.query })

        // Deletes the very entity that was loaded; single() also confirms that it was the only
        // one.
        DeleteSearchHistoryUseCase(repository).delete(saved.single())
        assertEquals(emptyList<String>(), GetSearchHistoryUseCase(repository).load("c1").first().map { it.query })
        database.close()
    }

    /** A search type with more saved searches than the list holds shows only the 13 newest. */
    @Test
    fun theCamelCaseStoreListsOnlyTheThirteenNewestSearches() = runBlocking {
        val database = Room.inMemoryDatabaseBuilder(
            RuntimeEnvironment.getApplication(),
            SearchHistoryDatabase::class.java,
        ).allowMainThreadQueries().build()
        database.openHelper.writableDatabase.apply {
            // Swaps the table Room created for one with camelCase columns and a text id as primary
            // key, for SearchHistoryDao2 to work on.
            execSQL("DROP TABLE search_history")
            execSQL("CREATE TABLE search_history (id TEXT NOT NULL PRIMARY KEY, channelId TEXT, searchType TEXT, query TEXT, lastUpdated INTEGER)")
        }
        val dao = SearchHistoryDao2(database)

        (1..14).forEach { dao.insert(SearchHistoryEntity("h$it", "c1", "user", "q$it", it.toLong())) }
        // The expected list runs from q14 down to q2: thirteen queries, newest first, with q1 left
        // out.
        assertEquals((14 downTo 2).map { "q$it" }, dao.observeByType("c1", "user").first().map { it.query })
        database.close()
    }
}
