/*
 * Searches the contacts returned by getPresets for a query and wraps each match as a
 * DeviceContactItem, formatting phone numbers for a chosen country code.
 */
package app.devicecontact.search

import app.contact.list.DeviceContactItem
import app.util2.CountryUtils
import app.util2.PhoneNumberFormatter
import repository.TeamChatSectionPresetRepository
import repository.TextPair

class GetDeviceContactsByQueryUseCase(
    private val deviceContactRepository: TeamChatSectionPresetRepository,
    private val deviceCountryRepository: TextPair
) {
    suspend fun searchDeviceContacts(query: String): List<DeviceContactItem> {
        val deviceContacts = deviceContactRepository.getPresets()

        // Falls back to the default country when the device reports none
        val country = deviceCountryRepository.title
            ?: deviceCountryRepository.subtitle
            ?: CountryUtils.getLocaleCountryCode()

        val formatter = PhoneNumberFormatter(country)

        return deviceContacts.filter {
            // Matching is a case-sensitive substring test on name, number, email and company, and
            // null fields never match. An empty query matches any contact that has at least one
            // non-null field.
            listOf(it.displayName, it.number, it.email, it.company).any { item -> item?.contains(query) == true }
        }.map {
            if (it.number != null) {
                // Only contacts with a number get normalizedNumber, set on a copy from the
                // formatter's output.
                DeviceContactItem(it.copy(normalizedNumber = formatter.formatString(it.number)))
            } else {
                DeviceContactItem(it)
            }
        }
    }
}
