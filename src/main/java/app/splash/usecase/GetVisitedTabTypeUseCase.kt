/*
 * Returns the last visited tab type from AppPreferences, or Chat when none is stored (the default
 * VisitedTabType.fromPrefValue gives).
 */
package app.splash.usecase

import com.dordavel.channel.desk.android.enumerate.VisitedTabType
import repository.AppPreferences

class GetVisitedTabTypeUseCase constructor(
    private val preferenceRepository: AppPreferences
) {

    fun getVisitedTab(): VisitedTabType =
        preferenceRepository.getVisitedTab() ?: VisitedTabType.Chat
}
