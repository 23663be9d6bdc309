/*
 * Lists the countries whose national holidays a channel can add to its operating hours.
 */
package usecase

import com.dordavel.channel.desk.android.model.response.NationalHolidayCountriesResponse
import repository.ChannelOperationRepository

class GetNationalHolidayCountriesUseCase(
    private val channelOperationRepository: ChannelOperationRepository,
) {
    suspend operator fun invoke(): List<NationalHolidayCountriesResponse.Country> =
        channelOperationRepository.getNationalHolidayCountries()
}
