/*
 * Returns true exactly when the preferences repository says the tutorial has not been shown.
 */
package app.preferences

import repository.AppPreferences

class DisabledStateChecker(
    private val preferenceRepository: AppPreferences
) {
    fun isDisabled(): Boolean {
        return !preferenceRepository.isTutorialShown()
    }
}
