/*
 * Resets the stored language preference to null; no other preference changes here.
 */
package app.invitation.usecase

import repository.AppPreferences

class ClearPreferenceUseCase(
    private val preferenceRepository: AppPreferences
) {
    fun clearPreference() {
        preferenceRepository.language = null
    }
}
