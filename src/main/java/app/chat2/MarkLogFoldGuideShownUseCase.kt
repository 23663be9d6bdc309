/*
 * Invoking it passes true to the preferences repository's setAutoDownload.
 */
package app.chat2

import repository.AppPreferences

class MarkLogFoldGuideShownUseCase(
    private val preferenceRepository: AppPreferences
) {
    operator fun invoke() {
        preferenceRepository.setAutoDownload(true)
    }
}
