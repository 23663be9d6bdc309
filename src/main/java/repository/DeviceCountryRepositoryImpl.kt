/*
 * Reads the CountryProvider on every call, returning its SIM country code as the title and its
 * locale country code as the subtitle.
 */
package repository

import app.device2.CountryProvider

class DeviceCountryRepositoryImpl(
  private val deviceCountryDataSource: CountryProvider,
) : TextPair {
  override val title: String?
    get() = deviceCountryDataSource.getSimCountryCode()

  override val subtitle: String?
    get() = deviceCountryDataSource.getLocaleCountryCode()
}
