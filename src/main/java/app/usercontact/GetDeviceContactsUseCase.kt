/*
 * Loads device contacts and formats each phone number for the device's country, leaving a contact
 * unchanged when it has no number or no country is known.
 */
package app.usercontact

import app.util2.PhoneNumberFormatter
import contacts.model.DeviceContact
import repository.TeamChatSectionPresetRepository
import repository.TextPair

class GetDeviceContactsUseCase(
    private val deviceContactRepository: TeamChatSectionPresetRepository,
    private val deviceCountryRepository: TextPair,
) {
    suspend fun getDeviceContacts(): List<DeviceContact> {
        val deviceContacts = deviceContactRepository.getPresets()
        // Title is preferred and subtitle is the fallback; if both are null, no formatter is made.
        val countryCode = deviceCountryRepository.title ?: deviceCountryRepository.subtitle
        val phoneNumberFormatter = countryCode?.let { PhoneNumberFormatter(it) }
        return deviceContacts.map { deviceContact ->
            deviceContact.number?.let { number ->
                val formattedNumber = phoneNumberFormatter?.formatString(number) ?: number
                deviceContact.copy(number = formattedNumber)
            } ?: deviceContact
        }
    }
}
