/*
 * Returns the preferences repository's sound-enabled observation as is, without reading or
 * changing any value.
 */
package app.preferences

import n01.p0_2
import repository.AppPreferences

class FlagFlowProvider(
    private val preferenceRepository: AppPreferences
) {
    fun getFlagFlow(): p0_2<Boolean> {
        return preferenceRepository.observeSoundEnabled()
    }
}
