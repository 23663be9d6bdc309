package app.blockeduser

import androidx.room.Room
import app.datasource.local.LocalSearchHistoryDataSourceImpl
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
        val database = Room.inMemoryDatabaseBuilder(
            RuntimeEnvironment.getApplication(),
            SearchHistoryDatabase::class.java,
        ).allowMainThreadQueries().build()
        val repository = LocalSearchHistoryRepositoryImpl(LocalSearchHistoryDataSourceImpl(database.searchHistoryDao()))

        SaveSearchHistoryUseCase(repository).save("c1", "alice")
        val saved = GetSearchHistoryUseCase(repository).load("c1").first()
        assertEquals(listOf("alice"), saved.map { it.query })

        DeleteSearchHistoryUseCase(repository).delete(saved.single())
        assertEquals(emptyList<String>(), GetSearchHistoryUseCase(repository).load("c1").first().map { it.query })
        database.close()
    }
}
