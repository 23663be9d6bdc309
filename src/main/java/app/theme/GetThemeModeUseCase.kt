/*
 * Reads the current ThemeMode by delegating straight to AppPreferences, with no caching or
 * conversion.
 */
package app.theme

import com.dordavel.channel.desk.android.enumerate.ThemeMode
import repository.AppPreferences

/**
 * Use case for getting the current theme mode.
 */
class GetThemeModeUseCase(
    private val preferenceRepository: AppPreferences,
) {
    fun getThemeMode(): ThemeMode = preferenceRepository.getThemeMode()
}
