/*
 * Fetches the list of time zones; the call takes no channel scope.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.api.TimeZone

interface TimeZoneDataSource {

    suspend fun getTimeZones(): List<TimeZone>
}
