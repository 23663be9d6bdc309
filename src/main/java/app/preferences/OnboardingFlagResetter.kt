/*
 * Turns the notification preview preference off by writing false to the preferences repository.
 */
package app.preferences

import repository.AppPreferences

class OnboardingFlagResetter(
    private val preferenceRepository: AppPreferences
) {
    fun reset() {
        preferenceRepository.setNotificationPreview(false)
    }
}
