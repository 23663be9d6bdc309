/*
 * Fetches one country's national holidays, for the holiday picker of the operating hours.
 */
package usecase

import com.dordavel.channel.desk.android.model.response.NationalHolidaysResponse
import repository.ChannelOperationRepository

class GetNationalHolidaysUseCase(
    private val channelOperationRepository: ChannelOperationRepository,
) {
    suspend operator fun invoke(countryCode: String): NationalHolidaysResponse =
        channelOperationRepository.getNationalHolidays(countryCode)
}
