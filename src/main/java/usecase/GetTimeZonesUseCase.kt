/*
 * Suspends on the time-zone repository and returns its list unchanged; failures reach the caller.
 */
package usecase

import com.dordavel.channel.desk.android.model.api.TimeZone
import repository.TimeZoneRepository

class GetTimeZonesUseCase(
    private val timeZoneRepository: TimeZoneRepository
) {
    suspend fun getTimeZones(): List<TimeZone> = timeZoneRepository.getTimeZones()
}
