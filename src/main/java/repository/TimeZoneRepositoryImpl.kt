/*
 * Serves time zones from the remote data source, keeping the fetched list in memory for later
 * calls.
 */
package repository

import com.dordavel.channel.desk.android.model.api.TimeZone
import app.channel.remote.TimeZoneDataSource

class TimeZoneRepositoryImpl(
    private val remoteTimeZoneDataSource: TimeZoneDataSource
) : TimeZoneRepository {

    // Filled from the remote source on first request, then served from memory.
    private var timeZones = listOf<TimeZone>()

    override suspend fun getTimeZones(): List<TimeZone> {
        // An empty result is not kept, so every call fetches again.
        if (timeZones.isEmpty()) {
            timeZones = remoteTimeZoneDataSource.getTimeZones()
        }
        return timeZones
    }
}
