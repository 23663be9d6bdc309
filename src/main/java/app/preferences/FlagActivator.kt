/*
 * Turns the show-badge preference on by writing true to the preferences repository.
 */
package app.preferences

import repository.AppPreferences

class FlagActivator(
    private val preferenceRepository: AppPreferences
) {
    fun activate() {
        preferenceRepository.setShowBadge(true)
    }
}
