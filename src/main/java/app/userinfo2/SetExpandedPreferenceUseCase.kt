/*
 * Writes the given flag straight through to the repository's vibration-enabled preference setting.
 */
package app.userinfo2

import repository.AppPreferences

class SetExpandedPreferenceUseCase(
    private val preferenceRepository: AppPreferences,
) {
    fun setExpanded(isExpanded: Boolean) {
        preferenceRepository.setVibrationEnabled(isExpanded)
    }
}
