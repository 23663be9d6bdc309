/*
 * Reports the biometric-lock preference from the repository as its enabled state.
 */
package xms.preview

import repository.AppPreferences

class PreviewPreferenceReader(private val preferenceRepository: AppPreferences) {
    fun isEnabled(): Boolean = preferenceRepository.isBiometricLock()
}
