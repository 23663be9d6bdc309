/*
 * Supplies a country code from a TextPair's title, falling back to its subtitle when title is
 * null; returns null if both are null.
 */
package app.country

import repository.TextPair

class GetDeviceCountryCodeUseCase(private val deviceCountryRepository: TextPair) {
    operator fun invoke(): String? {
        return deviceCountryRepository.title ?: deviceCountryRepository.subtitle
    }
}
