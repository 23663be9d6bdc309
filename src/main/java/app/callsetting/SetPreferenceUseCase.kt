/*
 * Turns the typing-indicator preference on; nothing here turns it off.
 */
package app.callsetting

import repository.AppPreferences

class SetPreferenceUseCase(
    private val preferenceRepository: AppPreferences,
) {
    fun enable() {
        preferenceRepository.setTypingIndicator(true)
    }
}
