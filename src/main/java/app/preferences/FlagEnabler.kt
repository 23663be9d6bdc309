/*
 * Marks the tutorial as shown by writing true to the preferences repository.
 */
package app.preferences

import repository.AppPreferences

class FlagEnabler(
    private val preferenceRepository: AppPreferences
) {
    fun enable() {
        preferenceRepository.setTutorialShown(true)
    }
}
