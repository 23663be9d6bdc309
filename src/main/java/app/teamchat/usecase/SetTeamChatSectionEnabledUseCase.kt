/*
 * Stores the given Boolean through the preference store's setReadReceipts.
 */
package app.teamchat.usecase

import repository.AppPreferences

class SetTeamChatSectionEnabledUseCase(
    private val preferenceRepository: AppPreferences
) {
    operator fun invoke(value: Boolean) {
        preferenceRepository.setReadReceipts(value)
    }
}
