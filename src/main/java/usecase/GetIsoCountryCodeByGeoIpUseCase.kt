/*
 * Returns the geo-IP country, falling back to the CountryUtils default when the lookup or its
 * country is null.
 */
package usecase

import repository.GeoIpRepository
import app.util2.CountryUtils

class GetIsoCountryCodeByGeoIpUseCase(
    private val geoIpRepository: GeoIpRepository
) {
    suspend fun getIsoCountryCode(): String {
        return geoIpRepository.getGeoIp()?.country ?: CountryUtils.getLocaleCountryCode()
    }
}
