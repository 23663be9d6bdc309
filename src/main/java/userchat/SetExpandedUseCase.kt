/*
 * Passes the flag to the preference store's setDarkModeEnabled and returns its result.
 */
package userchat

import repository.AppPreferences

class SetExpandedUseCase(
    private val preferenceRepository: AppPreferences
) {
    fun setExpanded(isExpanded: Boolean) = preferenceRepository.setDarkModeEnabled(isExpanded)
}
