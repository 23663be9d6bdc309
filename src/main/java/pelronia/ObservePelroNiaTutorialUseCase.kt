/*
 * Exposes a channel's notification-enabled preference as a StateFlow that observeCompleted returns
 * unchanged.
 */
package pelronia

import kotlinx.coroutines.flow.StateFlow
import repository.AppPreferences

class ObservePelroNiaTutorialUseCase(
    private val preferenceRepository: AppPreferences,
) {
    fun observeCompleted(channelId: String): StateFlow<Boolean> = preferenceRepository.observeNotificationEnabled(channelId)
}
