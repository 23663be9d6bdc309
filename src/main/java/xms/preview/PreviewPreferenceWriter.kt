/*
 * Turns the push-enabled preference on through the shared preference repository.
 */
package xms.preview

import repository.AppPreferences

class PreviewPreferenceWriter(private val preferenceRepository: AppPreferences) {
    fun enable() {
        preferenceRepository.setPushEnabled(true)
    }
}
