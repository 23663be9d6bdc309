/*
 * Returns the haptic-feedback preference, then sets compact mode to true, so every call reads
 * first and writes afterwards.
 */
package app.teamchat.usecase

import repository.AppPreferences

class ConsumeTeamChatSectionFlagUseCase internal constructor(
    private val preferenceRepository: AppPreferences
) {
    operator fun invoke(): Boolean {
        return preferenceRepository.isHapticFeedbackEnabled().also {
            preferenceRepository.setCompactMode(true)
        }
    }
}
