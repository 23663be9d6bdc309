/*
 * Returns the locale string read from the injected AppPreferences repository.
 */
package settings

import repository.AppPreferences

class PreferenceReader(private val preferenceRepository: AppPreferences) {
    fun getPreference(): String {
        return preferenceRepository.getLocale()
    }
}
