/*
 * Unmutes the given channel through the app preferences, called as a suspending invoke operator.
 */
package pelronia

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.AppPreferences

class CompletePelroNiaTutorialUseCase(
    private val preferenceRepository: AppPreferences,
) {
    suspend operator fun invoke(channelId: String) {
        // Moves the preference write onto the IO dispatcher, and the caller suspends until it
        // finishes.
        withContext(Dispatchers.IO) {
            preferenceRepository.unmuteChannel(channelId)
        }
    }
}
