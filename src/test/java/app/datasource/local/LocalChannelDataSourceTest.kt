/*
 * Round-trips one channel through LocalChannelDataSourceImpl on an in-memory Room database and
 * checks that it comes back equal. This includes an empty name map and a list of certificated
 * countries, so those collection fields must survive storage.
 */
package app.datasource.local

import androidx.room.Room
import io.channel.desk.android.database.database.ChannelDatabase
import io.channel.desk.android.domain.model.Channel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocalChannelDataSourceTest {

    @Test
    fun aSavedChannelIsReadBack() = runBlocking {
        val database = Room.inMemoryDatabaseBuilder(
            RuntimeEnvironment.getApplication(),
            ChannelDatabase::class.java,
        ).allowMainThreadQueries().build()
        val dataSource = LocalChannelDataSourceImpl(database.getChannelDao())
        val channel = Channel(id = "c1", defaultName = "Shop", domain = "shop", nameDescI18nMap = emptyMap(), bizCertificatedCountries = listOf("KR"))

        dataSource.saveChannel(channel)

        // assertEquals relies on Channel's equals, so any field that reads back differently from
        // what was saved fails here.
        assertEquals(channel, dataSource.fetchChannel("c1"))
        database.close()
    }
}
