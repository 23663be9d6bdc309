/*
 * Returns the last visited tab type directly from AppPreferences, with no mapping or default
 * applied here.
 */
package app.splash.usecase

import com.dordavel.channel.desk.android.enumerate.VisitedTabType
import repository.AppPreferences

class GetVisitedTabTypeUseCase constructor(
    private val preferenceRepository: AppPreferences
) {

    fun getVisitedTab(): VisitedTabType =
        preferenceRepository.getVisitedTab()
}
