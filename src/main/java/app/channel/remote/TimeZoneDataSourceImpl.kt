/*
 * Implements TimeZoneDataSource with one DeskApi.getTimeZones call, returning its list directly
 * without caching.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.api.TimeZone

import app.network5.DeskApi

internal class TimeZoneDataSourceImpl(
    private val channelApi: DeskApi,
) : TimeZoneDataSource {

    override suspend fun getTimeZones(): List<TimeZone> {
        return channelApi.getTimeZones()
    }
}
