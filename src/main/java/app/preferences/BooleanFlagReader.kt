/*
 * Returns the sound-enabled setting read straight from the preferences repository, with no
 * transformation.
 */
package app.preferences

import repository.AppPreferences

class BooleanFlagReader(
    private val preferenceRepository: AppPreferences
) {
    fun isEnabled(): Boolean {
        return preferenceRepository.isSoundEnabled()
    }
}
