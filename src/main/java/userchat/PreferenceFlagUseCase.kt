/*
 * Exposes the read receipt preference stream from the app preferences.
 */
package userchat

import repository.AppPreferences

class PreferenceFlagUseCase(
    private val preferenceRepository: AppPreferences
) {
    fun observe() = preferenceRepository.observeReadReceipt()
}
