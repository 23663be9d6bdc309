/*
 * Exposes the typing-indicator preference as a StateFlow, which always holds a current value.
 */
package app.callsetting

import kotlinx.coroutines.flow.StateFlow
import repository.AppPreferences

class GetPreferenceFlowUseCase(
    private val preferenceRepository: AppPreferences,
) {
    fun getPreferenceFlow(): StateFlow<Boolean> {
        return preferenceRepository.observeTypingIndicator()
    }
}
