/*
 * Returns the preferences repository's sound-enabled observation as is, without reading or
 * changing any value.
 */
package app.preferences

import kotlinx.coroutines.flow.StateFlow
import repository.AppPreferences

class FlagFlowProvider(
    private val preferenceRepository: AppPreferences
) {
    fun getFlagFlow(): StateFlow<Boolean> {
        return preferenceRepository.observeSoundEnabled()
    }
}
