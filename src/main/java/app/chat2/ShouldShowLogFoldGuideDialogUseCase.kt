/*
 * Decides whether to show the log-fold guide dialog: only when the current manager exists, logs
 * are not folded by default, and isLoggedIn is false.
 */
package app.chat2

import repository.AppPreferences
import repository.ManagerRepository

class ShouldShowLogFoldGuideDialogUseCase(
    private val preferenceRepository: AppPreferences,
    private val managerRepository: ManagerRepository
) {
    suspend operator fun invoke(channelId: String): Boolean {
        // A missing manager gives false.
        return managerRepository.fetchCurrentManager(channelId)?.let {
            val noNeed = it.defaultUserChatLogFolded || preferenceRepository.isLoggedIn()

            !noNeed
        } ?: false
    }
}
