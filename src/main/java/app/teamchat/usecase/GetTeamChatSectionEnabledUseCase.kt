/*
 * Returns the preference store's compact-mode flag as this use case's Boolean result.
 */
package app.teamchat.usecase

import repository.AppPreferences

class GetTeamChatSectionEnabledUseCase internal constructor(
    private val preferenceRepository: AppPreferences
) {
    operator fun invoke(): Boolean {
        return preferenceRepository.isCompactMode()
    }
}
