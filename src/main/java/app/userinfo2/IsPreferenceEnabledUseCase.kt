/*
 * Reports the repository's first-launch flag as a Boolean, read synchronously.
 */
package app.userinfo2

import repository.AppPreferences

class IsPreferenceEnabledUseCase(
    private val preferenceRepository: AppPreferences,
) {
    fun isEnabled(): Boolean {
        return preferenceRepository.isFirstLaunch()
    }
}
