/*
 * Reports disabled exactly when AppPreferences says push is not enabled.
 */
package app.meet2

import repository.AppPreferences

class PreferenceDisabledCheck(private val preferenceRepository: AppPreferences) {

    fun isDisabled() = !preferenceRepository.isPushEnabled()
}
