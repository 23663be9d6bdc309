/*
 * Contract for loading the list of available time zones in one suspending call.
 */
package repository

import com.dordavel.channel.desk.android.model.api.TimeZone

interface TimeZoneRepository {
    suspend fun getTimeZones(): List<TimeZone>
}
