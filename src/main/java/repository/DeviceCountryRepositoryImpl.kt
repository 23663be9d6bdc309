/*
 * Reads the CountryProvider on every call, returning its SIM country code as the title and its
 * locale country code as the subtitle.
 */
package repository

import app.device2.CountryProvider
import country.CountryRepository

class DeviceCountryRepositoryImpl(
  private val deviceCountryDataSource: CountryProvider,
) : CountryRepository {
  override fun getTitle(): String {
    return deviceCountryDataSource.getSimCountryCode()
  }

  override fun getSubtitle(): String {
    return deviceCountryDataSource.getLocaleCountryCode()
  }
}
