/*
 * Exposes the repository's show-badge preference as a StateFlow so callers observe its changes.
 */
package app.userinfo2

import kotlinx.coroutines.flow.StateFlow
import repository.AppPreferences

class ObservePreferenceUseCase(
    private val preferenceRepository: AppPreferences,
) {
    fun observeEnabled(): StateFlow<Boolean> {
        return preferenceRepository.observeShowBadge()
    }
}
