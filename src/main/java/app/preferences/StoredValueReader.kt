/*
 * Reads the theme mode from the preferences repository and returns only its value string.
 */
package app.preferences

import repository.AppPreferences

class StoredValueReader(
    private val preferenceRepository: AppPreferences
) {
    fun getStoredValue(): String {
        return preferenceRepository.getThemeMode().value
    }
}
