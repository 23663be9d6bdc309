/*
 * Reads the saved account id from AppPreferences; it is null when none is stored.
 */
package usecase

import repository.AppPreferences

class GetSavedPreferenceUseCase(
    private val preferenceRepository: AppPreferences
) {
    fun getPreferenceValue(): String? {
        return preferenceRepository.getAccountId()
    }
}
